/*
 * Replaces two magic-related death texts with custom broadcasts, each handler clearing the default
 * message on a phrase match before sending its own line.
 */
package me.VelneTo.Kills;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Magic
        implements Listener {
    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("was killed by magic")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §akilled by potions!");
        }
    }

    @EventHandler
    public void onPlayerDeathEvent1(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        // Matches messages where a killer used magic; a message already cleared by the other
        // handler is empty and no longer matches.
        if (e.getDeathMessage().contains("using magic")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §akilled by magic!");
        }
    }
}
