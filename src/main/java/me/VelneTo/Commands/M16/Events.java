/*
 * Turns one specific named item into a snowball gun. Right-clicks, in air or on a block, fire a
 * snowball, lower the player's ammo and write the new count to the config. Left-clicks refill an
 * empty magazine back to twelve. Every handler first rebuilds the expected gun stack, compares it
 * with the held item and then checks permission. Fired snowballs are remembered in shots, so the
 * damage handler can set their hit damage to the config value read when the listener was created.
 */
package me.VelneTo.Commands.M16;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.WeakHashMap;

import me.VelneTo.Main.Main;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * One listener instance holds each player's ammo count by name, starting at 12; all four
 * interact handlers read and change the clicking player's count.
 */
public class Events implements Listener{
    /**
     * Field initializers run in the order written, so plugin must stay above premessage and
     * howmuch, which read its config while the listener is constructed.
     */
    private Plugin plugin = Main.getPlugin(Main.class);
    /**
     * A name with no entry counts as 12. Firing lowers the count by one only while it is above
     * zero, and reloading raises it only from zero, so stored values stay from 0 to 12.
     */
    private HashMap<String, Integer> magazines = new HashMap<>();
    /** The snowballs this gun fired; only they deal its damage, whatever the shooter holds by then. */
    private Set<Snowball> shots = Collections.newSetFromMap(new WeakHashMap<Snowball, Boolean>());
    String premessage = plugin.getConfig().getString("Prefix");
    // "&" becomes a color code, "&&" stays a literal "&"
    String premessage2 = premessage.replaceAll("&", "§");
    /**
     * Example: a prefix of "&a&&b" becomes "§a§§b" and then "§a&b".
     */
    String prefix = premessage2.replaceAll("§§", "&");
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        // Each of the four interact handlers receives every PlayerInteractEvent and keeps only one
        // action, so a right-click in air runs only this handler's body.
        if(e.getAction() != Action.RIGHT_CLICK_AIR) {
            return;
        }
        // Rebuilds the gun as the give command builds it. ItemStack.equals also compares amount,
        // name and lore, and the lore embeds the current config damage, so a held gun matches only
        // as a single item and only while that value is unchanged since it was given.
        ItemStack m16 = new ItemStack(Material.IRON_BARDING);
        ItemMeta m16meta = m16.getItemMeta();
        ArrayList<String> lore = new ArrayList<>();
        m16meta.setDisplayName(ChatColor.RED + "M16");
        lore.add(ChatColor.GREEN + "Damage:");
        lore.add(ChatColor.GOLD + plugin.getConfig().getString("M16") + "/20");
        m16meta.setLore(lore);
        m16.setItemMeta(m16meta);
        if (e.getPlayer().getItemInHand().equals(m16))
        {
            // The permission is checked only after the item matches, so clicks with any other item
            // pass without a message.
            if(!e.getPlayer().hasPermission("EpicGuns.Use.M16")) {
                e.getPlayer().sendMessage(ChatColor.RED + "No Permissions");
                return;
            }
            // Per-player config path, where the player's count is written.
            String M16 = "Users." + e.getPlayer().getName() + ".M16";
            // The map is the only source of the count. The value written to the config is never
            // read back in this class.
            int ammo = magazines.getOrDefault(e.getPlayer().getName(), 12);
            if(ammo<=0){
                e.getPlayer().sendMessage(prefix + ChatColor.RED + "Please reload your ammo!");
            } else {
                // Example: with 12 left, a snowball is launched, the count drops to 11, and both
                // the map and the config store 11. Adding the snowball to shots at once lets
                // onEntityDamage recognise its hits.
                Snowball s = e.getPlayer().launchProjectile(Snowball.class);
                shots.add(s);
                s.getWorld().playEffect(e.getPlayer().getLocation(),Effect.SMOKE,10);
                e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.NOTE_PIANO, 1.0f, 1.0f);
                ammo--;
                magazines.put(e.getPlayer().getName(), ammo);
                plugin.getConfig().set(M16,ammo);
                // The whole config file is saved on every shot.
                plugin.saveConfig();
            }
        }
    }

    @EventHandler
    public void onPlayerInteract1(PlayerInteractEvent e) {
        // Same steps as the air handler, so right-clicking a block also fires.
        if(e.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        ItemStack m16 = new ItemStack(Material.IRON_BARDING);
        ItemMeta m16meta = m16.getItemMeta();
        ArrayList<String> lore = new ArrayList<>();
        m16meta.setDisplayName(ChatColor.RED + "M16");
        lore.add(ChatColor.GREEN + "Damage:");
        lore.add(ChatColor.GOLD + plugin.getConfig().getString("M16") + "/20");
        m16meta.setLore(lore);
        m16.setItemMeta(m16meta);
        if (e.getPlayer().getItemInHand().equals(m16))
        {
            if(!e.getPlayer().hasPermission("EpicGuns.Use.M16")) {
                e.getPlayer().sendMessage(ChatColor.RED + "No Permissions");
                return;
            }
            String M16 = "Users." + e.getPlayer().getName() + ".M16";
            int ammo = magazines.getOrDefault(e.getPlayer().getName(), 12);
            if(ammo<=0){
                e.getPlayer().sendMessage(prefix + ChatColor.RED + "Please reload your ammo!");
            } else {
                Snowball s = e.getPlayer().launchProjectile(Snowball.class);
                shots.add(s);
                s.getWorld().playEffect(e.getPlayer().getLocation(),Effect.SMOKE,10);
                e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.NOTE_PIANO, 1.0f, 1.0f);
                ammo--;
                magazines.put(e.getPlayer().getName(), ammo);
                plugin.getConfig().set(M16,ammo);
                plugin.saveConfig();
            }
        }
    }

    @EventHandler
    public void onPlayerInteract2(PlayerInteractEvent e) {
        // Left-clicking a block reloads instead of firing.
        if(e.getAction() != Action.LEFT_CLICK_BLOCK) {
            return;
        }
        ItemStack m16 = new ItemStack(Material.IRON_BARDING);
        ItemMeta m16meta = m16.getItemMeta();
        ArrayList<String> lore = new ArrayList<>();
        m16meta.setDisplayName(ChatColor.RED + "M16");
        lore.add(ChatColor.GREEN + "Damage:");
        lore.add(ChatColor.GOLD + plugin.getConfig().getString("M16") + "/20");
        m16meta.setLore(lore);
        m16.setItemMeta(m16meta);
        if (e.getPlayer().getItemInHand().equals(m16))
        {
            if(!e.getPlayer().hasPermission("EpicGuns.Use.M16")) {
                e.getPlayer().sendMessage(ChatColor.RED + "No Permissions");
                return;
            }
            int ammo = magazines.getOrDefault(e.getPlayer().getName(), 12);
            // Reloading is allowed only when empty. The twelve increments take 0 to 12, and a
            // count of 1 or more gets the refusal message below.
            if(ammo<1){
                ammo++;
                ammo++;
                ammo++;
                ammo++;
                ammo++;
                ammo++;
                ammo++;
                ammo++;
                ammo++;
                ammo++;
                ammo++;
                ammo++;
                magazines.put(e.getPlayer().getName(), ammo);
                e.getPlayer().sendMessage(prefix + ChatColor.GREEN + "Success! " + "§6Ammo reloaded!");
                e.getPlayer().getWorld().playEffect(e.getPlayer().getLocation(),Effect.SMOKE,10);
                e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.LEVEL_UP, 1.0f, 1.0f);
                String M16 = "Users." + e.getPlayer().getName() + ".M16";
                // The count is stored here as the text "12", whereas firing stores a number.
                plugin.getConfig().set(M16, "12");
                plugin.saveConfig();
                // Returning here keeps the refusal message from also being sent.
                return;
            }
            e.getPlayer().sendMessage(prefix + ChatColor.RED + "You can reload your ammo only if you haven't!");
        }
    }

    @EventHandler
    public void onPlayerInteract3(PlayerInteractEvent e) {
        // Left-clicking in air reloads exactly as the block handler above does.
        if(e.getAction() != Action.LEFT_CLICK_AIR) {
            return;
        }
        ItemStack m16 = new ItemStack(Material.IRON_BARDING);
        ItemMeta m16meta = m16.getItemMeta();
        ArrayList<String> lore = new ArrayList<>();
        m16meta.setDisplayName(ChatColor.RED + "M16");
        lore.add(ChatColor.GREEN + "Damage:");
        lore.add(ChatColor.GOLD + plugin.getConfig().getString("M16") + "/20");
        m16meta.setLore(lore);
        m16.setItemMeta(m16meta);
        if (e.getPlayer().getItemInHand().equals(m16))
        {
            if(!e.getPlayer().hasPermission("EpicGuns.Use.M16")) {
                e.getPlayer().sendMessage(ChatColor.RED + "No Permissions");
                return;
            }
            int ammo = magazines.getOrDefault(e.getPlayer().getName(), 12);
            if(ammo<1){
                ammo++;
                ammo++;
                ammo++;
                ammo++;
                ammo++;
                ammo++;
                ammo++;
                ammo++;
                ammo++;
                ammo++;
                ammo++;
                ammo++;
                magazines.put(e.getPlayer().getName(), ammo);
                e.getPlayer().sendMessage(prefix + ChatColor.GREEN + "Success! " + "§6Ammo reloaded!");
                e.getPlayer().getWorld().playEffect(e.getPlayer().getLocation(),Effect.SMOKE,10);
                e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.LEVEL_UP, 1.0f, 1.0f);
                String M16 = "Users." + e.getPlayer().getName() + ".M16";
                plugin.getConfig().set(M16, "12");
                plugin.saveConfig();
                return;
            }
            e.getPlayer().sendMessage(prefix + ChatColor.RED + "You can reload your ammo only if you haven't!");
        }
    }
    /**
     * This is read once when the listener is built, so hit damage does not follow later config
     * changes while this instance is in use.
     */
    int howmuch = plugin.getConfig().getInt("M16");

    @EventHandler
    public void onEntityDamage(EntityDamageByEntityEvent e) {
        // Only snowballs in shots that were launched by a player get overridden damage; any other
        // snowball keeps its normal damage.
        if (e.getDamager() instanceof Snowball) {
            Snowball f = (Snowball) e.getDamager();
            if (f.getShooter() instanceof Player) {
                if (shots.contains(f)) {
                    // setDamage replaces the event's damage, so each gun hit deals exactly
                    // howmuch.
                    e.setDamage(howmuch);
                }
            }
        }
    }
}
