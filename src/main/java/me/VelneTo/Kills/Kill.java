/*
 * Matches the message built from the player's own name followed by " died" and broadcasts a
 * "killed himself" line in place of it.
 */
package me.VelneTo.Kills;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Kill implements Listener {

    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains(p.getName() + " died")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §akilled himself.");
        }
    }
}
