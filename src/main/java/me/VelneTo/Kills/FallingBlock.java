/*
 * Replaces the falling-anvil and falling-block death messages with a single broadcast, matching
 * each by substring and clearing the normal message so it is not shown as well.
 */
package me.VelneTo.Kills;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class FallingBlock implements Listener {

    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        if (e.getDeathMessage().contains("was squashed by a falling anvil")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §akilled by a falling block!!");
        }
    }

    @EventHandler
    public void onPlayerDeathEvent1(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        // Anvil deaths are matched above; this phrase covers other falling blocks with the same
        // text.
        if (e.getDeathMessage().contains("was squashed by a falling block")) {
            e.setDeathMessage("");
            Bukkit.broadcastMessage("§c" + p.getName() + " §akilled by a falling block!!");
        }
    }
}
