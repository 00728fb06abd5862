/*
 * Maps several falling and knock-off death messages to one "jumped and died" broadcast. Each
 * handler tests one substring and clears the message on a match. Once the message is cleared,
 * every later handler sees an empty string and does nothing, so a message that matches two phrases
 * is still broadcast once by these handlers.
 */
package me.VelneTo.Kills;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Fall implements Listener {

    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        // Example: "<name> fell from a high place" contains "fell", so the message is cleared and
        // "<name> jumped and died!" is broadcast.
        if (e.getDeathMessage().contains("fell")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §ajumped and died!");
        }
    }

    @EventHandler
    public void onPlayerDeathEvent1(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        // The substring "fall" matches any message with that word inside a longer phrase, not only
        // fall-damage wording.
        if (e.getDeathMessage().contains("fall")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §ajumped and died!");
        }
    }

    @EventHandler
    public void onPlayerDeathEvent2(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("was shot off some vines by")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §ajumped and died!");
        }
    }

    @EventHandler
    public void onPlayerDeathEvent3(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("was blown from a high place by")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §ajumped and died!");
        }
    }

    @EventHandler
    public void onPlayerDeathEvent4(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("was shot off a ladder by")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §ajumped and died!");
        }
    }
}
