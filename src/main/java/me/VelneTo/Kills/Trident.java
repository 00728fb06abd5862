/*
 * Replaces the impaled death text: on a match the default message is cleared and a short line
 * saying the player was impaled is broadcast instead.
 */
package me.VelneTo.Kills;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Trident
implements Listener {
    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("was impaled by")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §awas impaled!");
        }
    }
}
