/*
 * Replaces any death message containing "shot" with a short broadcast; this also matches phrases
 * such as "was shot off a ladder by", which Fall listens for.
 */
package me.VelneTo.Kills;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Arrows implements Listener {

    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("shot")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §ashoted!");
        }
    }
}
