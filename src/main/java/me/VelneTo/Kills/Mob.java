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
            // getKiller is set only for a player, so a mob killer is named as the message after
            // "slain by" names it.
            String killer = e.getDeathMessage().substring(e.getDeathMessage().indexOf("slain by ") + 9);
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§aHitted §c" + p.getName() + "§akilled by a §c" + killer);
        }
    }
}
