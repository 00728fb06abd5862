/*
 * Rewrites player death messages by cause: each handler checks the default death text for a
 * phrase, and on a match clears it and broadcasts its own colored line naming the player. All four
 * handlers receive the same PlayerDeathEvent, so once one clears the text, the checks in the
 * handlers that run after it see an empty string and do not match.
 */
package me.VelneTo.Kills;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class LavaWater
implements Listener {
    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("lava")) {
            e.setDeathMessage("");
            // §c and §a are the legacy color codes for red and green, so the name shows in red and
            // the rest in green.
            Bukkit.broadcastMessage("§c" + p.getName() + " §atried to swim in §cLava");
        }
    }

    @EventHandler
    public void onPlayerDeathEvent1(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("drowned")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §adoesn't know how to swim!");
        }
    }

    @EventHandler
    public void onPlayerDeathEvent2(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("was squished too much")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §adoesn't know how to swim!");
        }
    }

    @EventHandler
    public void onPlayerDeathEvent3(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("suffocated in a wall")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §aglitched in a block!");
        }
    }
}
