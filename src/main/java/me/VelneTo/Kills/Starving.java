/*
 * Replaces the starvation death text: when the default message says the player starved to death,
 * it is cleared and a custom line with the player's name is broadcast.
 */
package me.VelneTo.Kills;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Starving
implements Listener {
    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("starved to death")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §aneeded a bread to eat!");
        }
    }
}
