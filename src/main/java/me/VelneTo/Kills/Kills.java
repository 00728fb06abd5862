/*
 * Rewrites deaths that have a killing player. The normal message is cleared, and a broadcast names
 * the killer, the killer's current health, the victim and what the killer held. The held item is
 * reported as HAND when the hand is empty, by its display name when it has one, and otherwise by
 * its material type.
 */
package me.VelneTo.Kills;

import me.VelneTo.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.Plugin;

public class Kills implements Listener {
    private Plugin plugin = Main.getPlugin(Main.class);
    /**
     * This is read once at construction. Only "&" is turned into "§" when broadcasting, so "&&"
     * becomes "§§" here, unlike in the gun listener.
     */
    String prefix = plugin.getConfig().getString("Prefix");
    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e){
        Player p = e.getEntity().getPlayer();
        String pname = p.getName();
        Player Killer = e.getEntity().getKiller();
        // deaths without a killing player are handled by the other listeners
        if (Killer == null){
            return;
        }
        String Killername = Killer.getName();
        // An empty hand is checked first, so the item meta lookups below run only for a held item.
        if (p.getKiller().getInventory().getItemInHand().getType().equals(Material.AIR)){
        e.setDeathMessage("");
        // Example: a killer at 14.5 health who kills bare-handed makes the broadcast read the
        // prefix, the killer's name, "14.5 ❤ Killed", the victim's name and "with HAND".
        Bukkit.broadcastMessage(prefix.replaceAll("&", "§") + "§c" + Killername + " " + Killer.getHealth() + " §4❤ §bKilled §c" + pname + " §bwith §cHAND");}
        else if (Killer.getInventory().getItemInHand().getItemMeta().getDisplayName() != null) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage(prefix.replaceAll("&", "§") + "§c" + Killername + " " + Killer.getHealth() + "§4❤ §bKilled §c" + pname + " §bwith a(n) §c" + Killer.getInventory().getItemInHand().getItemMeta().getDisplayName());
        }
        // An unnamed item is reported by its material type.
        else if (Killer.getInventory().getItemInHand().getItemMeta().getDisplayName() == null){
            e.setDeathMessage("");
            Bukkit.broadcastMessage(prefix.replaceAll("&", "§") + "§c" + Killername + " " + Killer.getHealth() + "§4❤ §bKilled §c" + pname + " §bwith a(n) §c" + Killer.getInventory().getItemInHand().getType());
        }
    }
}
