/*
 * Maps three explosion-style death texts to one broadcast, the player name followed by "blew up!".
 * Each handler does a case-sensitive substring test on the default message, clears it on a match
 * and broadcasts.
 */
package me.VelneTo.Kills;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class TNT
implements Listener {
    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("blew up")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §ablew up!");
        }
    }

    @EventHandler
    public void onPlayerDeathEvent1(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        // A second phrase for explosion deaths; because the first handler to match clears the
        // text, at most one of these three broadcasts fires per death.
        if (e.getDeathMessage().contains("blown up")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §ablew up!");
        }
    }

    @EventHandler
    public void onPlayerDeathEvent2(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("was killed by [Intentional Game Design]")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §ablew up!");
        }
    }
}
