/*
 * Replaces cactus and stabbing death messages with one shared broadcast. Each handler tests one
 * phrase by substring and clears the message on a match. Any handler that runs afterwards sees the
 * empty string and skips, so one death gives at most one broadcast from these handlers.
 */
package me.VelneTo.Kills;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Cactus implements Listener {

    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("was pricked to death")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §ahugged a cactus!");
        }
    }

    @EventHandler
    public void onPlayerDeathEvent1(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("hugged a cactus")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §ahugged a cactus!");
        }
    }

    @EventHandler
    public void onPlayerDeathEvent2(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("walked into a cactus while trying to escape")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §ahugged a cactus!");
        }
    }

    @EventHandler
    public void onPlayerDeathEvent3(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        // A stabbing death gets the same cactus broadcast as the other three phrases.
        if (e.getDeathMessage().contains("was stabbed to death")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §ahugged a cactus!");
        }
    }
}
