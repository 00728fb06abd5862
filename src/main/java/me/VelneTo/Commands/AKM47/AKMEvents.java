/*
 * Turns clicks with the gun item into shooting and reloading, and sets the damage of the snowballs
 * it fires. Each of the four click handlers rebuilds the gun stack, compares it to the item in
 * hand and checks EpicGuns.Use.AKM47. Each then works on one per-name counter in magazines: right
 * clicks fire a snowball and take one round, and left clicks refill an empty gun. Fired snowballs
 * go into shots, and onEntityDamage gives those the damage value read from the config when the
 * listener was built.
 */
package me.VelneTo.Commands.AKM47;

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

public class AKMEvents implements Listener {

	@SuppressWarnings("deprecation")
	private Plugin plugin = Main.getPlugin(Main.class);
	/**
	 * Each player's ammo count by name, starting at 10; the per-player config entry is written but
	 * never read back here.
	 */
	private HashMap<String, Integer> magazines = new HashMap<>();
	/** The snowballs this gun fired; only they deal its damage, whatever the shooter holds by then. */
	private Set<Snowball> shots = Collections.newSetFromMap(new WeakHashMap<Snowball, Boolean>());
	/**
	 * Read once at construction, while the lore compared on each click reads the config again, so
	 * a changed AKM47 value alters which item counts as the gun but not the damage dealt.
	 */
	int howmuch = plugin.getConfig().getInt("AKM47");
	// Turns & color codes into section signs, keeping a doubled && as a literal &
	String premessage = plugin.getConfig().getString("Prefix");
	/**
	 * A missing Prefix entry makes this call fail with a NullPointerException when the listener is
	 * built. For A&&B&c the two steps give A§§B§c, then A&B§c.
	 */
	String premessage2 = premessage.replaceAll("&", "§");
	String prefix = premessage2.replaceAll("§§", "&");

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		// Each handler accepts one click action, so a single click runs at most one of the four;
		// this one fires on a right click in the air.
		if (e.getAction() != Action.RIGHT_CLICK_AIR) {
			return;
		}
		ItemStack akm47 = new ItemStack(Material.GOLD_BARDING);
		ItemMeta akm47meta = akm47.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		akm47meta.setDisplayName(ChatColor.RED + "AKM47");
		lore.add(ChatColor.GREEN + "Damage:");
		lore.add(ChatColor.GOLD + plugin.getConfig().getString("AKM47") + "/20");
		akm47meta.setLore(lore);
		akm47.setItemMeta(akm47meta);
		// equals compares type, amount and meta, so a stack of two guns, or a gun whose lore shows
		// an older damage value, is not treated as the gun.
		if (e.getPlayer().getItemInHand().equals(akm47)) {
			if (!e.getPlayer().hasPermission("EpicGuns.Use.AKM47")) {
				e.getPlayer().sendMessage(ChatColor.RED + "No Permissions");
				return;
			}
			String AKM47 = "Users." + e.getPlayer().getName() + ".AKM47";
			// A name not yet in the map starts with 10 rounds, so a first shot stores 9.
			int ammo = magazines.getOrDefault(e.getPlayer().getName(), 10);
			if (ammo <= 0) {
				e.getPlayer().sendMessage(prefix + ChatColor.RED + "Please reload your ammo!");
			} else {
				Snowball s = e.getPlayer().launchProjectile(Snowball.class);
				shots.add(s);
				s.getWorld().playEffect(e.getPlayer().getLocation(), Effect.SMOKE, 10);
				e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.NOTE_PIANO, 1.0f, 1.0f);
				ammo--;
				magazines.put(e.getPlayer().getName(), ammo);
				// The config copy is written and saved to disk on every shot, but later clicks
				// read only the map, which starts empty for each new listener.
				plugin.getConfig().set(AKM47, ammo);
				plugin.saveConfig();
			}
		}
	}

	@EventHandler
	public void onPlayerInteract1(PlayerInteractEvent e) {
		// Same firing path as onPlayerInteract, for a right click on a block.
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		ItemStack akm47 = new ItemStack(Material.GOLD_BARDING);
		ItemMeta akm47meta = akm47.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		akm47meta.setDisplayName(ChatColor.RED + "AKM47");
		lore.add(ChatColor.GREEN + "Damage:");
		lore.add(ChatColor.GOLD + plugin.getConfig().getString("AKM47") + "/20");
		akm47meta.setLore(lore);
		akm47.setItemMeta(akm47meta);
		if (e.getPlayer().getItemInHand().equals(akm47)) {
			if (!e.getPlayer().hasPermission("EpicGuns.Use.AKM47")) {
				e.getPlayer().sendMessage(ChatColor.RED + "No Permissions");
				return;
			}
			String AKM47 = "Users." + e.getPlayer().getName() + ".AKM47";
			int ammo = magazines.getOrDefault(e.getPlayer().getName(), 10);
			if (ammo <= 0) {
				e.getPlayer().sendMessage(prefix + ChatColor.RED + "Please reload your ammo!");
			} else {
				@SuppressWarnings("deprecation")
				Snowball s = e.getPlayer().launchProjectile(Snowball.class);
				shots.add(s);
				s.getWorld().playEffect(e.getPlayer().getLocation(), Effect.SMOKE, 10);
				e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.NOTE_PIANO, 1.0f, 1.0f);
				ammo--;
				magazines.put(e.getPlayer().getName(), ammo);
				plugin.getConfig().set(AKM47, ammo);
				plugin.saveConfig();
			}
		}
	}

	@EventHandler
	public void onPlayerInteract2(PlayerInteractEvent e) {
		// A left click on a block reloads; the air case is handled by onPlayerInteract3.
		if (e.getAction() != Action.LEFT_CLICK_BLOCK) {
			return;
		}
		ItemStack akm47 = new ItemStack(Material.GOLD_BARDING);
		ItemMeta akm47meta = akm47.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		akm47meta.setDisplayName(ChatColor.RED + "AKM47");
		lore.add(ChatColor.GREEN + "Damage:");
		lore.add(ChatColor.GOLD + plugin.getConfig().getString("AKM47") + "/20");
		akm47meta.setLore(lore);
		akm47.setItemMeta(akm47meta);
		if (e.getPlayer().getItemInHand().equals(akm47)) {
			if (!e.getPlayer().hasPermission("EpicGuns.Use.AKM47")) {
				e.getPlayer().sendMessage(ChatColor.RED + "No Permissions");
				return;
			}
			int ammo = magazines.getOrDefault(e.getPlayer().getName(), 10);
			// Reload is allowed only when the player's count is exactly zero or below.
			if (ammo >= 1) {
				e.getPlayer().sendMessage(prefix + ChatColor.RED + "You can reload your ammo only if you haven't!");
			} else {
				e.getPlayer().sendMessage(prefix + ChatColor.GREEN + "Success! §6Ammo reloaded!");
				e.getPlayer().getWorld().playEffect(e.getPlayer().getLocation(), Effect.SMOKE, 10);
				e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.LEVEL_UP, 1.0f, 1.0f);
				// Firing stops at zero, so the count reaching this branch is 0 and the ten
				// increments store 10; the config gets the text "10", not a number.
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
				String AKM47 = "Users." + e.getPlayer().getName() + ".AKM47";
				plugin.getConfig().set(AKM47, "10");
				plugin.saveConfig();
			}
		}
	}

	@EventHandler
	public void onPlayerInteract3(PlayerInteractEvent e) {
		// Same reload path as onPlayerInteract2, for a left click in the air.
		if (e.getAction() != Action.LEFT_CLICK_AIR) {
			return;
		}
		ItemStack akm47 = new ItemStack(Material.GOLD_BARDING);
		ItemMeta akm47meta = akm47.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		akm47meta.setDisplayName(ChatColor.RED + "AKM47");
		lore.add(ChatColor.GREEN + "Damage:");
		lore.add(ChatColor.GOLD + plugin.getConfig().getString("AKM47") + "/20");
		akm47meta.setLore(lore);
		akm47.setItemMeta(akm47meta);
		if (e.getPlayer().getItemInHand().equals(akm47)) {
			if (!e.getPlayer().hasPermission("EpicGuns.Use.AKM47")) {
				e.getPlayer().sendMessage(ChatColor.RED + "No Permissions");
				return;
			}
			int ammo = magazines.getOrDefault(e.getPlayer().getName(), 10);
			if (ammo >= 1) {
				e.getPlayer().sendMessage(prefix + ChatColor.RED + "You can reload your ammo only if you haven't!");
			} else {
				e.getPlayer().sendMessage(prefix + ChatColor.GREEN + "Success! §6Ammo reloaded!");
				e.getPlayer().getWorld().playEffect(e.getPlayer().getLocation(), Effect.SMOKE, 10);
				e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.LEVEL_UP, 1.0f, 1.0f);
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
				String AKM47 = "Users." + e.getPlayer().getName() + ".AKM47";
				plugin.getConfig().set(AKM47, "10");
				plugin.saveConfig();
			}
		}
	}

	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent e) {
		if (e.getDamager() instanceof Snowball) {
			Snowball f = (Snowball) e.getDamager();
			if (f.getShooter() instanceof Player) {
				// Only snowballs a player shot from this gun get their damage replaced by howmuch;
				// any other snowball keeps its normal damage.
				if (shots.contains(f)) {
					e.setDamage(howmuch);
				}
			}
		}
	}
}
