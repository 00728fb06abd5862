/*
 * Gives the player who runs the command a G36C gun: a wooden hoe named "G36C" whose lore shows the
 * configured G36C damage out of 20. Only players holding the EpicGuns.G36C permission receive it.
 * Any other sender gets a message.
 */
package me.VelneTo.Commands.G37C;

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

public class G36C implements CommandExecutor{
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		
		
		
		Plugin plugin = Main.getPlugin(Main.class);
		


		// Only a player can hold the gun, so the console gets a message instead.
		if(!(sender instanceof Player)){
			sender.sendMessage("Only Players can get a gun :)");
			return true;
		}
		Player p = (Player) sender;
		if(!sender.hasPermission("EpicGuns.G36C")){
			p.sendMessage(ChatColor.RED + "No Permissions.");
			return true;
		}
		// The gun is given only when there are no arguments. With any argument the command does
		// nothing and still returns true, so no usage text is shown.
		if(args.length == 0){
			p.sendMessage(ChatColor.AQUA + "You have given " + ChatColor.RED + "G36C");
			// The name and lore must match the template G36CEvents builds exactly, because its
			// handlers use equals to recognise the held gun.
			ItemStack g36c = new ItemStack(Material.WOOD_HOE, 1);
			ItemMeta g36cmeta = g36c.getItemMeta();
			ArrayList<String> lore = new ArrayList<String>();
			g36cmeta.setDisplayName(ChatColor.RED + "G36C");
			lore.add(ChatColor.GREEN + "Damage:");
			lore.add(ChatColor.GOLD + plugin.getConfig().getString("G36C") + "/20");
			g36cmeta.setLore(lore);
			g36c.setItemMeta(g36cmeta);
			p.getInventory().addItem(g36c);
			return true;
		}



		return true;

	};
}
