/*
 * Shows the sender a chat table pairing each command and use action with the permission it needs,
 * framed by strikethrough rules and ending with a fixed version line. Output appears only when the
 * command's registered name is Permissions and the sender holds EpicGuns.admin.permissions.
 */
package me.VelneTo.Commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Permissions implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		// The table is only text, so any sender, the console too, can be shown it.
		CommandSender p = sender;
		
		// getName gives the registered name, not the typed label, so any alias of the command also
		// reaches the table.
		if (cmd.getName().equalsIgnoreCase("Permissions")) {
			if (!sender.hasPermission("EpicGuns.admin.permissions")) {
					p.sendMessage(ChatColor.RED + "No Permissions.");
					return true;
				}
			
			// The empty string makes the expression a String concatenation, since two ChatColor
			// values cannot be joined with + on their own.
			p.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "+--------------------------+");
			p.sendMessage(ChatColor.RED + "Command " + ChatColor.GRAY + "| " + ChatColor.RED + "Permission");
			p.sendMessage(ChatColor.GOLD + "All " + ChatColor.GRAY + "| " + ChatColor.GOLD + "EpicGuns.*");
			p.sendMessage(ChatColor.GOLD + "/EpicGuns " + ChatColor.GRAY + "| " + ChatColor.GOLD + "none");
			p.sendMessage(ChatColor.GOLD + "/G39 " + ChatColor.GRAY + "| " + ChatColor.GOLD + "EpicGuns.G39");
			p.sendMessage(ChatColor.GOLD + "G39 Use " + ChatColor.GRAY + "| " + ChatColor.GOLD + "EpicGuns.Use.G39");
			p.sendMessage(ChatColor.GOLD + "/G36C " + ChatColor.GRAY + "| " + ChatColor.GOLD + "EpicGuns.G36C");
			p.sendMessage(ChatColor.GOLD + "G36C Use " + ChatColor.GRAY + "| " + ChatColor.GOLD + "EpicGuns.Use.G36C");
			p.sendMessage(ChatColor.GOLD + "/M16 " + ChatColor.GRAY + "| " + ChatColor.GOLD + "EpicGuns.M16");
			p.sendMessage(ChatColor.GOLD + "M16 Use " + ChatColor.GRAY + "| " + ChatColor.GOLD + "EpicGuns.Use.M16");
			p.sendMessage(ChatColor.GOLD + "/AKM 47 " + ChatColor.GRAY + "| " + ChatColor.GOLD + "EpicGuns.AKM47");
			p.sendMessage(ChatColor.GOLD + "AKM 47 Use " + ChatColor.GRAY + "| " + ChatColor.GOLD + "EpicGuns.Use.AKM47");
			p.sendMessage(ChatColor.GOLD + "/ReloadAmmo " + ChatColor.GRAY + "| " + ChatColor.GOLD + "EpicGuns.ReloadAmmo");
			p.sendMessage(ChatColor.GOLD + "/Ammo " + ChatColor.GRAY + "| " + ChatColor.GOLD + "EpicGuns.Ammo");
			p.sendMessage(ChatColor.GOLD + "/GunsAdmin " + ChatColor.GRAY + "| " + ChatColor.GOLD + "EpicGuns.Admin");
			p.sendMessage(ChatColor.GOLD + "/GunsAdmin Reload " + ChatColor.GRAY + "| " + ChatColor.GOLD + "EpicGuns.Admin.Reload");
			p.sendMessage(ChatColor.GOLD + "/GunsAdmin setAmmo " + ChatColor.GRAY + "| " + ChatColor.GOLD + "EpicGuns.SetAmmo");
			p.sendMessage(ChatColor.GOLD + "/Permissions " + ChatColor.GRAY + "| " + ChatColor.GOLD + "EpicGuns.Admin.Permissions");
			// The version is fixed text in this line, not read from the plugin.
			p.sendMessage(ChatColor.AQUA + "Version: 2.2");
			p.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "+--------------------------+");
		}
		// True is returned on every path, refused or not, so Bukkit never falls back to the
		// command's usage message.
		return true;
	}
}
