/*
 * Replaces the lightning death text with a custom broadcast: on a match it clears the default
 * message and sends its own line naming the dead player.
 */
package me.VelneTo.Kills;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Lighting
implements Listener {
    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("was struck by lightning")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§aHitted §c" + p.getName() + "§aa lighting!");
        }
    }
}
