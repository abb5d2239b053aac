// Stand-in for Bukkit's CommandSender: only CONSOLE holds permissions.
package org.bukkit.command;

public class CommandSender {

	private String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return name.equals("CONSOLE");
	}
}
