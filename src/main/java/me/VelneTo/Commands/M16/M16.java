/*
 * Gives the sender one gun item when a player with the permission runs the command with no
 * arguments. The item's name and lore match the stack that the interact listener compares against,
 * and the lore shows the damage value read from the config. Console senders and players without
 * permission get a message instead.
 */
package me.VelneTo.Commands.M16;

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

public class M16 implements CommandExecutor{
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
        Plugin plugin = Main.getPlugin(Main.class);
        // Only a player can hold the gun, so the console gets a message instead.
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only Players can get a gun :)");
            return true;
        }
        Player p = (Player)sender;

        if(!sender.hasPermission("EpicGuns.M16")){
            p.sendMessage(ChatColor.RED + "No Permissions.");
            return true;
        }
        if (args.length == 0){
            p.sendMessage(ChatColor.AQUA + "You have given " + ChatColor.RED + "M16");
            // The amount of 1 matters, because the listener's equals check also compares amounts.
            ItemStack m16 = new ItemStack(Material.IRON_BARDING, 1);
            ItemMeta m16meta = m16.getItemMeta();
            ArrayList<String> lore = new ArrayList<>();
            m16meta.setDisplayName(ChatColor.RED + "M16");
            lore.add(ChatColor.GREEN + "Damage:");
            lore.add(ChatColor.GOLD + plugin.getConfig().getString("M16") + "/20");
            m16meta.setLore(lore);
            m16.setItemMeta(m16meta);
            p.getInventory().addItem(m16);
            return true;
        }
        // With any arguments nothing is given, and returning true means no usage text is shown.
        return true;
    }
}
