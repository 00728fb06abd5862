// Stand-in for the Bukkit server API: what runs a command; false asks the server to show its usage.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
