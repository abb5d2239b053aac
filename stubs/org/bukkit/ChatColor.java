// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public interface ChatColor {

	String RED = "\u00a7c";
	String YELLOW = "\u00a7e";
	String GREEN = "\u00a7a";
}
