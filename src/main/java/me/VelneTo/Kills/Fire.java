/*
 * Collapses four fire-related death messages into one broadcast. Each handler checks one phrase by
 * substring and clears the message when it matches. Handlers that run after a match see the empty
 * message and skip, so one fire death yields one broadcast from this class.
 */
package me.VelneTo.Kills;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Fire implements Listener {

    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("went up in flames")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §agot 1v1 with fire! (He lost)");
        }
    }

    @EventHandler
    public void onPlayerDeathEvent1(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("burned to death")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §agot 1v1 with fire! (He lost)");
        }
    }

    @EventHandler
    public void onPlayerDeathEvent2(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        // Deaths while fighting someone are matched by their own phrases, because the killer's
        // name follows the shared wording.
        if (e.getDeathMessage().contains("was burnt to a crisp whilst fighting")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §agot 1v1 with fire! (He lost)");
        }
    }

    @EventHandler
    public void onPlayerDeathEvent3(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("walked into a fire whilst fighting")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §agot 1v1 with fire! (He lost)");
        }
    }
}
