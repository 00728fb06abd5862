/*
 * Turns a held G36C item into a gun driven by clicks. Right-clicking air or a block fires a
 * snowball and spends one round, and left-clicking air or a block refills an empty magazine. Each
 * of the four interact handlers sees every interact event, keeps only its own action, and rebuilds
 * the item to compare with the held stack. Rounds live in the shared magazines map by player name
 * and are copied to the plugin config on each change. Fired snowballs go into shots, so the damage
 * handler can give them the configured damage.
 */
package me.VelneTo.Commands.G37C;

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
 * One listener instance holds each player's ammo count by name, with a magazine of 8.
 */
public class G36CEvents implements Listener{




	private Plugin plugin = Main.getPlugin(Main.class);
	/**
	 * Keyed by player name rather than player object, so a count follows a name across rejoins for
	 * as long as this instance lives.
	 */
	private HashMap<String, Integer> magazines = new HashMap<>();
	/** The snowballs this gun fired; only they deal its damage, whatever the shooter holds by then. */
	private Set<Snowball> shots = Collections.newSetFromMap(new WeakHashMap<Snowball, Boolean>());
	/**
	 * Read once when the listener is built, so a later change to G36C alters the damage only on a
	 * new instance. The lore match below reads the value again on every event.
	 */
	int howmuch = plugin.getConfig().getInt("G36C");
	// "&" becomes a colour code, while a doubled "&&" ends up as a literal "&"
	String premessage = plugin.getConfig().getString("Prefix");
	/**
	 * Example: a Prefix of "&&b&cGuns" becomes "§§b§cGuns" and then "&b§cGuns".
	 */
	String premessage2 = premessage.replaceAll("&", "§");
	String prefix = premessage2.replaceAll("§§", "&");

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){

		// Firing on a right click in the air; the other three handlers cover the remaining click
		// actions.
		if(e.getAction() != Action.RIGHT_CLICK_AIR){
			return;
		}

		ItemStack g36c;
		ItemMeta g36cmeta;
		ArrayList<String> lore;

		// The expected item is rebuilt on each event with the same name and lore as the G36C
		// command gives. Because equals also compares the amount, only a single gun whose lore
		// carries the current config value matches.
		g36c = new ItemStack(Material.WOOD_HOE);
		g36cmeta = g36c.getItemMeta();
		lore = new ArrayList<String>();

		g36cmeta.setDisplayName(ChatColor.RED + "G36C");
		lore.add(ChatColor.GREEN + "Damage:");
		lore.add(ChatColor.GOLD + plugin.getConfig().getString("G36C") + "/20");
		g36cmeta.setLore(lore);

		g36c.setItemMeta(g36cmeta);

		if(e.getPlayer().getItemInHand().equals(g36c)){

			if(!e.getPlayer().hasPermission("EpicGuns.Use.G36C")){
				e.getPlayer().sendMessage(ChatColor.RED + "No Permissions");
				return;
			}

			// Config path that mirrors the count; these handlers write it but take the count
			// itself from magazines.
			String G36C = "Users." + e.getPlayer().getName() + ".G36C";
			// A player with no entry starts with a full magazine of 8.
			int ammo = magazines.getOrDefault(e.getPlayer().getName(), 8);

			// An empty magazine fires nothing and only asks the player to reload.
			if(ammo <= 0){

				e.getPlayer().sendMessage(prefix + ChatColor.RED + "Please reload your ammo!");
			}else{




				Snowball s = e.getPlayer().launchProjectile(Snowball.class);
				// Recorded so onEntityDamage can tell this gun's snowballs from any others.
				shots.add(s);
				s.getWorld().playEffect(e.getPlayer().getLocation(), Effect.SMOKE, 10);
				e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.NOTE_PIANO, 1, 1);
				// Example: a new player has 8, so the first shot stores 7 in both the map and the
				// config; after eight shots the count is 0 and firing stops.
				ammo = ammo -1;
				magazines.put(e.getPlayer().getName(), ammo);

				plugin.getConfig().set(G36C, ammo);
				// Writes the config file to disk on every shot.
				plugin.saveConfig();


			}


		}
	}





	/**
	 * The same firing steps as onPlayerInteract, for a right click on a block.
	 */
	@EventHandler
	public void onPlayerInteract1(PlayerInteractEvent e){

		if(e.getAction() != Action.RIGHT_CLICK_BLOCK){
			return;
		}

		ItemStack g36c;
		ItemMeta g36cmeta;
		ArrayList<String> lore;

		g36c = new ItemStack(Material.WOOD_HOE);
		g36cmeta = g36c.getItemMeta();
		lore = new ArrayList<String>();

		g36cmeta.setDisplayName(ChatColor.RED + "G36C");
		lore.add(ChatColor.GREEN + "Damage:");
		lore.add(ChatColor.GOLD + plugin.getConfig().getString("G36C") + "/20");
		g36cmeta.setLore(lore);

		g36c.setItemMeta(g36cmeta);

		if(e.getPlayer().getItemInHand().equals(g36c)){

			if(!e.getPlayer().hasPermission("EpicGuns.Use.G36C")){
				e.getPlayer().sendMessage(ChatColor.RED + "No Permissions");
				return;
			}

			String G36C = "Users." + e.getPlayer().getName() + ".G36C";
			int ammo = magazines.getOrDefault(e.getPlayer().getName(), 8);

			if(ammo <= 0){

				e.getPlayer().sendMessage(prefix + ChatColor.RED + "Please reload your ammo!");
			}else{




				Snowball s = e.getPlayer().launchProjectile(Snowball.class);
				shots.add(s);
				s.getWorld().playEffect(e.getPlayer().getLocation(), Effect.SMOKE, 10);
				e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.NOTE_PIANO, 1, 1);
				ammo = ammo -1;
				magazines.put(e.getPlayer().getName(), ammo);

				plugin.getConfig().set(G36C, ammo);
				plugin.saveConfig();


			}


		}
	}





	/**
	 * Reloads on a left click on a block, and only when the magazine is empty.
	 */
	@EventHandler
	public void onPlayerInteract2(PlayerInteractEvent e){

		if(e.getAction() != Action.LEFT_CLICK_BLOCK){
			return;
		}

		ItemStack g36c;
		ItemMeta g36cmeta;
		ArrayList<String> lore;

		g36c = new ItemStack(Material.WOOD_HOE);
		g36cmeta = g36c.getItemMeta();
		lore = new ArrayList<String>();

		g36cmeta.setDisplayName(ChatColor.RED + "G36C");
		lore.add(ChatColor.GREEN + "Damage:");
		lore.add(ChatColor.GOLD + plugin.getConfig().getString("G36C") + "/20");
		g36cmeta.setLore(lore);

		g36c.setItemMeta(g36cmeta);

		if(e.getPlayer().getItemInHand().equals(g36c)){

			if(!e.getPlayer().hasPermission("EpicGuns.Use.G36C")){
				e.getPlayer().sendMessage(ChatColor.RED + "No Permissions");
				return;
			}

			int ammo = magazines.getOrDefault(e.getPlayer().getName(), 8);
			// Any round left refuses the reload, including for a player with no entry, who counts
			// as holding 8.
			if(ammo >= 1){

				e.getPlayer().sendMessage(prefix + ChatColor.RED + "You can reload your ammo only if you haven't!");
			}else{


				e.getPlayer().sendMessage(prefix + ChatColor.GREEN + "Success! §6Ammo reloaded!");
				e.getPlayer().getWorld().playEffect(e.getPlayer().getLocation(), Effect.SMOKE, 10);
				e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.LEVEL_UP, 1, 1);
				// Eight increments take an empty magazine from 0 to 8, the same full count a new
				// player starts with.
				ammo++;
				ammo++;
				ammo++;
				ammo++;
				ammo++;
				ammo++;
				ammo++;
				ammo++;
				magazines.put(e.getPlayer().getName(), ammo);
				String G36C = "Users." + e.getPlayer().getName() + ".G36C";
				// Copies the full magazine to the same per-player path the firing handlers write.
				plugin.getConfig().set(G36C, "8");
				plugin.saveConfig();



			}

		}
	}




	/**
	 * The same reload steps as onPlayerInteract2, for a left click in the air.
	 */
	@EventHandler
	public void onPlayerInteract3(PlayerInteractEvent e){

		if(e.getAction() != Action.LEFT_CLICK_AIR){
			return;
		}

		ItemStack g36c;
		ItemMeta g36cmeta;
		ArrayList<String> lore;

		g36c = new ItemStack(Material.WOOD_HOE);
		g36cmeta = g36c.getItemMeta();
		lore = new ArrayList<String>();

		g36cmeta.setDisplayName(ChatColor.RED + "G36C");
		lore.add(ChatColor.GREEN + "Damage:");
		lore.add(ChatColor.GOLD + plugin.getConfig().getString("G36C") + "/20");
		g36cmeta.setLore(lore);

		g36c.setItemMeta(g36cmeta);

		if(e.getPlayer().getItemInHand().equals(g36c)){

			if(!e.getPlayer().hasPermission("EpicGuns.Use.G36C")){
				e.getPlayer().sendMessage(ChatColor.RED + "No Permissions");
				return;
			}

			int ammo = magazines.getOrDefault(e.getPlayer().getName(), 8);
			if(ammo >= 1){

				e.getPlayer().sendMessage(prefix + ChatColor.RED + "You can reload your ammo only if you haven't!");
			}else{


				e.getPlayer().sendMessage(prefix + ChatColor.GREEN + "Success! §6Ammo reloaded!");
				e.getPlayer().getWorld().playEffect(e.getPlayer().getLocation(), Effect.SMOKE, 10);
				e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.LEVEL_UP, 1, 1);
				ammo++;
				ammo++;
				ammo++;
				ammo++;
				ammo++;
				ammo++;
				ammo++;
				ammo++;
				magazines.put(e.getPlayer().getName(), ammo);
				String G36C = "Users." + e.getPlayer().getName() + ".G36C";
				plugin.getConfig().set(G36C, "8");
				plugin.saveConfig();



			}

		}
	}






	/**
	 * Sets the damage of a snowball this gun fired, whatever the shooter holds when it hits.
	 */
	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent e){
		// Runs for every entity hit. Only snowballs shot by a player and recorded in shots have
		// their damage replaced with howmuch; other snowballs keep their usual damage.
		if(e.getDamager() instanceof Snowball){
			Snowball f = (Snowball) e.getDamager();
			if(f.getShooter() instanceof Player){
				if(shots.contains(f)){
					e.setDamage(howmuch);
				}
			}
		}
	}

}
