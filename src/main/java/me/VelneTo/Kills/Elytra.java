/*
 * Turns the two elytra-related death messages into one broadcast. Clearing the message on a match
 * hides the normal line, and it also makes the other handler's substring check fail.
 */
package me.VelneTo.Kills;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Elytra implements Listener {

    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        // The phrase may appear anywhere in the message, so the player name in front does not
        // affect the match.
        if (e.getDeathMessage().contains("experienced kinetic energy")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §asaid goodbye to the elytra!");
        }
    }

    @EventHandler
    public void onPlayerDeathEvent1(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("removed an elytra while flying")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §asaid goodbye to the elytra!");
        }
    }
}
