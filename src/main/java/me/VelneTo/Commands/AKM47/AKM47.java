/*
 * Gives the player running this command one gun item: a gold horse armor stack named AKM47 whose
 * lore shows the configured AKM47 damage out of 20. The console is refused with a message, and
 * players without EpicGuns.AKM47 get a red refusal. Only a call with no arguments adds the item.
 */
package me.VelneTo.Commands.AKM47;

import java.util.ArrayList;

import me.VelneTo.Main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class AKM47 implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		@SuppressWarnings("deprecation")
		Plugin plugin = Main.getPlugin(Main.class);
		// Only a player can hold the gun, so the console gets a message instead.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Only Players can get a gun :)");
			return true;
		}
		Player p = ((Player) sender);

		if (!sender.hasPermission("EpicGuns.AKM47")) {
			p.sendMessage(ChatColor.RED + "No Permissions.");
			return true;
		}
		if (args.length == 0) {
			p.sendMessage(ChatColor.AQUA + "You have given " + ChatColor.RED + "AKM47");
			// The click listener recognizes the gun by rebuilding this exact stack and comparing
			// it with equals, so the amount of 1, the name and both lore lines must stay identical
			// to its copy.
			ItemStack akm47 = new ItemStack(Material.GOLD_BARDING, 1);
			ItemMeta akm47meta = akm47.getItemMeta();
			ArrayList<String> lore = new ArrayList<String>();
			akm47meta.setDisplayName(ChatColor.RED + "AKM47");
			lore.add(ChatColor.GREEN + "Damage:");
			lore.add(ChatColor.GOLD + plugin.getConfig().getString("AKM47") + "/20");
			akm47meta.setLore(lore);
			akm47.setItemMeta(akm47meta);
			p.getInventory().addItem(akm47);
			return true;
		}
		// With arguments nothing is given, and returning true still keeps Bukkit from showing the
		// usage text.
		return true;
	}
}
