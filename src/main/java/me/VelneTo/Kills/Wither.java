/*
 * Replaces any death text containing the lowercase word wither, a case-sensitive substring test,
 * by clearing it and broadcasting a line about dying to a Wither.
 */
package me.VelneTo.Kills;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Wither
implements Listener {
    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("wither")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §aplayed pvp with a Wither.. and he died.");
        }
    }
}
