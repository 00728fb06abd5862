/*
 * Gives the player who runs the command a G39 gun: diamond horse armour named "G39" whose lore
 * shows the configured G39 damage out of 20. Only players holding the EpicGuns.G39 permission
 * receive it. Any other sender gets a message.
 */
package me.VelneTo.Commands.G39;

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

public class G39 implements CommandExecutor{
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		
		
		
		Plugin plugin = Main.getPlugin(Main.class);
		


		// Only a player can hold the gun, so the console gets a message instead.
		if(!(sender instanceof Player)){
			sender.sendMessage("Only Players can get a gun :)");
			return true;
		}
		Player p = (Player) sender;
		if(!sender.hasPermission("EpicGuns.G39")){
			p.sendMessage(ChatColor.RED + "No Permissions.");
			return true;
		}
		// The gun is given only when there are no arguments. With any argument the command does
		// nothing and still returns true, so no usage text is shown.
		if(args.length == 0){
			p.sendMessage(ChatColor.AQUA + "You have given " + ChatColor.RED + "G39");
			// The name and lore must match the template G39Events builds exactly, because its
			// handlers use equals to recognise the held gun.
			ItemStack g39 = new ItemStack(Material.DIAMOND_BARDING, 1);
			ItemMeta g39meta = g39.getItemMeta();
			ArrayList<String> lore = new ArrayList<String>();
			g39meta.setDisplayName(ChatColor.RED + "G39");
			lore.add(ChatColor.GREEN + "Damage:");
			lore.add(ChatColor.GOLD + plugin.getConfig().getString("G39") + "/20");
			g39meta.setLore(lore);
			g39.setItemMeta(g39meta);
			p.getInventory().addItem(g39);
			return true;
		}



		return true;

	};
}
