/*
 * Replaces any death message containing "went off with a bang" with a firework broadcast, clearing
 * the normal message so only the custom line appears.
 */
package me.VelneTo.Kills;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Firework implements Listener {

    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("went off with a bang")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §akilled by a firework!");
        }
    }
}
