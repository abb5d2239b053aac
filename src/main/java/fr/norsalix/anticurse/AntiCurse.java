/*
 * Filters player chat against a lowercase banned-word list stored in the plugin config, and lets
 * senders with the right permission edit or reload that list through the ac command. onEnable
 * writes the config defaults and registers the plugin as its own chat listener. The chat handler
 * and the add and remove branches all read the bannedWords key, and edits are saved at once so
 * later chat checks see them.
 */
package fr.norsalix.anticurse;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiCurse extends JavaPlugin implements Listener {

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		// Tokens are compared whole after lowercasing, so a stored "bad" matches "BAD" but not
		// "bad!".
		for (String word : e.getMessage().split(" ")) {
			if (getConfig().getStringList("bannedWords").contains(word.toLowerCase())) {
				// Cancelling keeps the message from other players, and the break sends the sender
				// only one warning even when several words match.
				e.setCancelled(true);
				e.getPlayer().sendMessage(ChatColor.RED + "[AntiCurse] " + getConfig().getString("Message"));
				break;
			}
		}
	}

	// Enable plugin
	@Override
	public void onEnable() {
		// Copying defaults ensures keys such as bannedWords and Message exist before saveConfig
		// writes the file.
		getConfig().options().copyDefaults(true);
		saveConfig();
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}

	// Commands
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		if (cmd.getName().equalsIgnoreCase("ac")) {

			// This branch always returns, so args[0] below is never read on an empty array.
			if (args.length == 0) {

				if (sender.hasPermission("ac.info")) {

					sender.sendMessage(ChatColor.YELLOW + "[AntiCurse] Plugin by Lumen7");
					sender.sendMessage(ChatColor.YELLOW + "/ac add word : Add a word to banned words");
					sender.sendMessage(ChatColor.YELLOW + "/ac remove word : Remove a word to banned words");
					sender.sendMessage(ChatColor.YELLOW + "/ac reload : Reload all config file");

					return true;
				}

				else {

					sender.sendMessage(ChatColor.RED + "[AntiCurse] You don't have permission to do that");
					return true;
				}
			}

			if (args[0].equalsIgnoreCase("add")) {

				if (sender.hasPermission("ac.add")) {

					if (args.length < 2) {
						sender.sendMessage(ChatColor.RED + "[AntiCurse] Usage: /ac add word");
						return true;
					}

					List<String> bannedWords = getConfig().getStringList("bannedWords");
					// Words are stored lowercase to match the lowercased chat tokens; adding an
					// existing word stores a duplicate.
					bannedWords.add(args[1].toLowerCase());
					getConfig().set("bannedWords", bannedWords);
					saveConfig();

					sender.sendMessage(ChatColor.GREEN + "[AntiCurse] This word has been added");
					return true;
				}

				else {

					sender.sendMessage(ChatColor.RED + "[AntiCurse] You don't have permission to do that");
					return true;
				}
			}

			if (args[0].equalsIgnoreCase("remove")) {

				if (sender.hasPermission("ac.remove")) {

					if (args.length < 2) {
						sender.sendMessage(ChatColor.RED + "[AntiCurse] Usage: /ac remove word");
						return true;
					}

					List<String> bannedWords = getConfig().getStringList("bannedWords");

					if (bannedWords.contains(args[1].toLowerCase())) {

						// removeIf drops every copy, including duplicates from repeated adds.
						bannedWords.removeIf(args[1].toLowerCase()::equals);
						getConfig().set("bannedWords", bannedWords);
						saveConfig();

						sender.sendMessage(ChatColor.GREEN + "[AntiCurse] This word has been removed");
						return true;
					}

					else {

						sender.sendMessage(ChatColor.RED + "[AntiCurse] This word is not in the list");
						return true;
					}
				}

				else {

					sender.sendMessage(ChatColor.RED + "[AntiCurse] You don't have permission to do that");
					return true;
				}
			}

			if (args[0].equalsIgnoreCase("reload")) {

				if (sender.hasPermission("ac.reload")) {

					reloadConfig();

					return true;
				}

				else {

					sender.sendMessage(ChatColor.RED + "[AntiCurse] You don't have permission to do that");
					return true;
				}
			}
		}

		// Unknown subcommands return true, so Bukkit prints no usage text.
		return true;
	}
}
