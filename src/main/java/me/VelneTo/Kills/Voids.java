/*
 * Sends one shared out-of-world broadcast for two death texts, the plain void fall and the one
 * naming another entity. Each handler clears the default message on a match, which keeps later
 * listeners on the same event from matching it.
 */
package me.VelneTo.Kills;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Voids
implements Listener {
    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        // The out-of-world death. Main registers this listener before Fall, whose "fell" matches
        // this message too.
        if (e.getDeathMessage().contains("fell out of the world")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §afell out of the world.");
        }
    }

    @EventHandler
    public void onPlayerDeathEvent1(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        // Second void phrase, mapped to the same line as the first.
        if (e.getDeathMessage().contains("didn't want to live in the same world as")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §afell out of the world.");
        }
    }
}
