/*
 * Replaces the death text for a player killed while attacking, the thorns case, by clearing the
 * default message and broadcasting that the player died to Thorns.
 */
package me.VelneTo.Kills;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Thorns
implements Listener {
    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("was killed while trying to hurt")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §akilled himself with a help of Thorns!");
        }
    }
}
