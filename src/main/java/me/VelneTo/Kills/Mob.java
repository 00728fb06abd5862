package me.VelneTo.Kills;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Handles deaths whose message contains "slain".
 */
public class Mob
implements Listener {
    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("slain")) {
            e.setDeathMessage("");
            // The killer is taken from the player, not the message, and is joined into the text by
            // string conversion.
            Bukkit.broadcastMessage("§aHitted §c" + p.getName() + "§akilled by a §c" + p.getKiller());
        }
    }
}
