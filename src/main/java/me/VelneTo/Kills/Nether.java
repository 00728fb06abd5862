/*
 * Replaces the death text that contains the phrase about walking into a danger zone, clearing the
 * default message and broadcasting a line about lost items in the Nether.
 */
package me.VelneTo.Kills;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Nether
implements Listener {
    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("walked into danger zone due to")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §alost his items in the Nether!");
        }
    }
}
