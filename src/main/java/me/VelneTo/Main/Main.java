/*
 * Runs a Bukkit plugin: on enable it writes default settings to config.yml, binds the m16, akm47,
 * g39, g36c and Permissions commands to their own executors, and registers this class plus the gun
 * and kill listeners. Commands with no executor of their own fall back to this plugin's onCommand,
 * which handles gunsadmin, ReloadAmmo, Ammo and epicguns/eg. Per-player ammo is kept in the shared
 * config as strings under Users.<name>.<gun>. ReloadAmmo and the AutoPlayerAdd join handler write
 * those keys, and Ammo and the MOTD join handler read them. Prefix and join texts turn & into
 * colour codes before they are sent.
 */
package me.VelneTo.Main;

import me.VelneTo.Commands.AKM47.AKM47;
import me.VelneTo.Commands.AKM47.AKMEvents;
import me.VelneTo.Commands.G37C.G36C;
import me.VelneTo.Commands.G37C.G36CEvents;
import me.VelneTo.Commands.G39.G39;
import me.VelneTo.Commands.G39.G39Events;
import me.VelneTo.Commands.M16.Events;
import me.VelneTo.Commands.M16.M16;
import me.VelneTo.Commands.Permissions;
import me.VelneTo.Kills.Arrows;
import me.VelneTo.Kills.Cactus;
import me.VelneTo.Kills.Elytra;
import me.VelneTo.Kills.Fall;
import me.VelneTo.Kills.FallingBlock;
import me.VelneTo.Kills.Fire;
import me.VelneTo.Kills.Firework;
import me.VelneTo.Kills.Kill;
import me.VelneTo.Kills.Kills;
import me.VelneTo.Kills.LavaWater;
import me.VelneTo.Kills.Lighting;
import me.VelneTo.Kills.Magic;
import me.VelneTo.Kills.Mob;
import me.VelneTo.Kills.Nether;
import me.VelneTo.Kills.Starving;
import me.VelneTo.Kills.TNT;
import me.VelneTo.Kills.Thorns;
import me.VelneTo.Kills.Trident;
import me.VelneTo.Kills.Voids;
import me.VelneTo.Kills.Wither;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Being a Listener as well as the plugin lets it register itself, so its two PlayerJoinEvent
 * handlers below run on every join.
 */
public class Main extends JavaPlugin implements Listener, CommandExecutor {
	public Main() {
	}

	@Override
	public void onEnable() {
		// The first getConfig call loads config.yml from disk. The returned object is not needed
		// here.
		getConfig();
		this.loadConfiguration();
		this.saveConfig();
		// getCommand returns null for a name not declared in plugin.yml, so each of these lines
		// throws if the declaration is absent.
		getCommand("m16").setExecutor(new M16());
		getCommand("akm47").setExecutor(new AKM47());
		getCommand("g39").setExecutor(new G39());
		getCommand("g36c").setExecutor(new G36C());
		getCommand("Permissions").setExecutor(new Permissions());
		// Both join handlers in this class listen to the same event at the same priority, and this
		// code does not fix which of them runs first.
		Bukkit.getPluginManager().registerEvents(this, this);
		Bukkit.getPluginManager().registerEvents(new G36CEvents(), this);
		Bukkit.getPluginManager().registerEvents(new G39Events(), this);
		Bukkit.getPluginManager().registerEvents(new Events(), this);
		Bukkit.getPluginManager().registerEvents(new AKMEvents(), this);
		Bukkit.getPluginManager().registerEvents(new LavaWater(), this);
		Bukkit.getPluginManager().registerEvents(new Voids(), this);
		Bukkit.getPluginManager().registerEvents(new FallingBlock(), this);
		Bukkit.getPluginManager().registerEvents(new Fall(), this);
		Bukkit.getPluginManager().registerEvents(new Kills(), this);
		Bukkit.getPluginManager().registerEvents(new Arrows(), this);
		Bukkit.getPluginManager().registerEvents(new Cactus(), this);
		Bukkit.getPluginManager().registerEvents(new Elytra(), this);
		Bukkit.getPluginManager().registerEvents(new TNT(), this);
		Bukkit.getPluginManager().registerEvents(new Fire(), this);
		Bukkit.getPluginManager().registerEvents(new Firework(), this);
		Bukkit.getPluginManager().registerEvents(new Lighting(), this);
		Bukkit.getPluginManager().registerEvents(new Nether(), this);
		Bukkit.getPluginManager().registerEvents(new Magic(), this);
		Bukkit.getPluginManager().registerEvents(new Starving(), this);
		Bukkit.getPluginManager().registerEvents(new Thorns(), this);
		Bukkit.getPluginManager().registerEvents(new Trident(), this);
		Bukkit.getPluginManager().registerEvents(new Wither(), this);
		Bukkit.getPluginManager().registerEvents(new Kill(), this);
		Bukkit.getPluginManager().registerEvents(new Mob(), this);
	}

	/**
	 * Registers defaults and writes them out. The four gun numbers are the damage values also
	 * quoted in the help text.
	 */
	public void loadConfiguration() {
		getConfig().addDefault("Prefix", "&d[&bEpic&2Guns&d] ");
		getConfig().addDefault("M16", 8);
		getConfig().addDefault("G39", 16);
		getConfig().addDefault("G36C", 14);
		getConfig().addDefault("AKM47", 10);
		getConfig().addDefault("AutoPlayerAdd", false);
		getConfig().addDefault("Motd", false);
		getConfig().addDefault("FirstPlayerJoin", "&6Here's a present for your first join!");
		getConfig().addDefault("PlayerJoin", "&6Welcome Back %player%!");
		// With copyDefaults on, the save below adds any missing keys to the file and leaves values
		// already set by the server owner untouched.
		getConfig().options().copyDefaults(true);
		this.saveConfig();

	}

	/**
	 * Dispatches on cmd.getName(), the declared command name, not the typed label. Every path
	 * returns true, so Bukkit never prints a usage message for these commands.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		// Turn & into color codes, keeping && as a literal &
		String premessage = getConfig().getString("Prefix");
		// The two replacements give && as an escape. For example, "&&b" becomes "§§b" and then
		// "&b", while "&d[" becomes "§d[". The leftmost match wins, so "&&&" gives "&§".
		String premessage2 = premessage.replaceAll("&", "§");
		String prefix = premessage2.replaceAll("§§", "&");
			
		// p is whoever sent the command, the console or a command block too. Only ReloadAmmo and
		// Ammo need a player, and they check for one.
		CommandSender p = sender;
		// Two permission checks apply: the base admin node first, then one per subcommand. An
		// unknown first argument falls through every branch and ends silently at the final return.
		if (cmd.getName().equalsIgnoreCase("gunsadmin")) {
			if (!sender.hasPermission("EpicGuns.Admin")) {
				p.sendMessage(ChatColor.RED + "No Permissions.");
				return true;
			}
			if (args.length == (0)) {
				p.sendMessage("" + ChatColor.DARK_GRAY + ChatColor.STRIKETHROUGH + "+------------------------+");
				p.sendMessage(ChatColor.GRAY + "Tip: " + ChatColor.GOLD + "<> " + ChatColor.GRAY + "= Required, " + ChatColor.BLUE + "()" + ChatColor.GRAY + " = Optional");
				p.sendMessage(ChatColor.AQUA + "GunsAdmin " + ChatColor.RED + "Reload " + ChatColor.GRAY + ": Reloads the config!");
				p.sendMessage(ChatColor.AQUA + "GunsAdmin " + ChatColor.RED + "SetAmmo " + ChatColor.GOLD + "<Player> <Ammo> " + ChatColor.GRAY + ": Set an ammo amount to a player");
				p.sendMessage("" + ChatColor.DARK_GRAY + ChatColor.STRIKETHROUGH + "+------------------------+");
				return true;
			}
			if (args[0].equalsIgnoreCase("Reload")) {
				if (!sender.hasPermission("EpicGuns.Admin.Reload")) {
					p.sendMessage(ChatColor.RED + "No Permissions.");
					return true;
				}
				// Only the bare "/gunsadmin reload" reloads. The else branch catches any extra
				// arguments, so no argument count skips both.
				if (args.length == (1)) {
					// Rereads config.yml from disk and discards in-memory changes that were never
					// saved.
					this.reloadConfig();
					p.sendMessage(prefix + ChatColor.GOLD + "Config succesfull reloaded! §7(Prefix not working? Reload the server)");
					return true;
				} else if (args.length >= 2) {
					p.sendMessage(prefix + ChatColor.RED + "Correct usage: " + ChatColor.GOLD + "/GunsAdmin Reload");
					return true;
				}
			} else if (args[0].equalsIgnoreCase("SetAmmo")) {
				if (!sender.hasPermission("epicguns.admin.setammo")) {
					p.sendMessage(ChatColor.RED + "No Permissions.");
					return true;
				}
				// Only exactly three arguments (SetAmmo, player, amount) reach the final branch,
				// and that branch only sends a notice. No ammo is changed.
				if (args.length == 2) {
					p.sendMessage(prefix + ChatColor.RED + "Correct Usage: /GunsAdmin SetAmmo <Player> <Ammo>");
					return true;
				}else if (args.length == 1) {
					p.sendMessage(prefix + ChatColor.RED + "Correct Usage: /GunsAdmin SetAmmo <Player> <Ammo>");
					return true;
				} else if (args.length >= 4) {
					p.sendMessage(prefix + ChatColor.RED + "Correct Usage: /GunsAdmin SetAmmo <Player> <Ammo>");
					return true;
				} else {
					p.sendMessage(prefix + ChatColor.AQUA + "Soon! To change the ammo of players go to config.yml!");
					return true;
				}
			}
		}
		if (cmd.getName().equalsIgnoreCase("ReloadAmmo")) {
			// The ammo keys are built from the sender's name, so a console or command block is
			// refused instead of getting entries under its own name.
			if (sender instanceof Player) {
				if (!sender.hasPermission("EpicGuns.reloadammo")) {
					p.sendMessage(ChatColor.RED + "No Permissions.");
					return true;
				}
				String playername = p.getName();
				// "." is the config's section separator, so each key nests the gun under a section
				// named after the player.
				String AKM47 = "Users." + playername + ".AKM47";
				String M16 = "Users." + playername + ".M16";
				String G39 = "Users." + playername + ".G39";
				String G36C = "Users." + playername + ".G36C";
						
				// The amounts are stored as strings, not numbers. AutoPlayerAdd writes the same
				// four values.
				getConfig().set(AKM47, "10");
				getConfig().set(M16, "12");
				getConfig().set(G36C, "8");
				getConfig().set(G39, "6");
				// Saving before the message keeps the file in step, so a later reloadConfig, such
				// as the one in MOTD, does not lose these values.
				saveConfig();
				// Reads back the values just set, so the message shows exactly what is stored.
				p.sendMessage(prefix + ChatColor.AQUA + "Ammo reloaded!" + ChatColor.RED + " Ammo: \n" + ChatColor.GREEN + "  M16: " + ChatColor.GOLD + getConfig().getString("Users." + p.getName() + ".M16") + ChatColor.GREEN + "\n  AKM47: " + ChatColor.GOLD + getConfig().getString("Users." + p.getName() + ".AKM47"));
				p.sendMessage(ChatColor.GREEN + "  G39: " + ChatColor.GOLD + getConfig().getString("Users." + p.getName() + ".G39"));
				p.sendMessage(ChatColor.GREEN + "  G36C: " + ChatColor.GOLD + getConfig().getString("Users." + p.getName() + ".G36C"));
				return true;
			} else {
				sender.sendMessage("Only Players can reload their ammo :)");
				return true;
			}

		}
		if (cmd.getName().equalsIgnoreCase("Ammo")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("Only Players have ammo :)");
				return true;
			}
			if (!sender.hasPermission("epicguns.ammo")) {
				p.sendMessage(ChatColor.RED + "No Permissions.");
				return true;
			}
			// For a player with no Users entry, getString returns null, and the concatenation
			// prints the text "null".
			p.sendMessage(prefix + ChatColor.GOLD + "Ammo: \n" + ChatColor.GREEN + "  M16: " + getConfig().getString("Users." + p.getName() + ".M16") + "\n  AKM47: " + getConfig().getString("Users." + p.getName() + ".AKM47"));
			p.sendMessage(ChatColor.GREEN + "  G39: " + getConfig().getString("Users." + p.getName() + ".G39"));
			p.sendMessage(ChatColor.GREEN + "  G36C: " + getConfig().getString("Users." + p.getName() + ".G36C"));
			return true;
		}
		// Two declared command names share one handler. Arguments other than help or ? match
		// nothing and end at the final return with no reply.
		if (cmd.getName().equalsIgnoreCase("epicguns") || (cmd.getName().equalsIgnoreCase("eg"))) {
			if (args.length == 0) {
				p.sendMessage("" + ChatColor.GRAY + ChatColor.STRIKETHROUGH + "+--------------------------+");
				p.sendMessage(ChatColor.AQUA + "Plugin by GunCrafter | EpicGuns");
				p.sendMessage(ChatColor.AQUA + "Versions: 1.8-1.8.9, 1.10-1.12.2");
				p.sendMessage(ChatColor.AQUA + "Plugin Version: 2.2");
				p.sendMessage(ChatColor.RED + "For a list of help type /EpicGuns help");
				p.sendMessage("" + ChatColor.GRAY + ChatColor.STRIKETHROUGH + "+--------------------------+");
				return true;
			}
			if ((args[0].equalsIgnoreCase("help") || (args[0].equalsIgnoreCase("?")))) {
				// The admin variant adds an Admin Commands section and names the command
				// /GunsAdmin setAmmo instead of /setAmmo. Otherwise the two pages match.
				if (p.hasPermission("epicguns.admin")) {
					p.sendMessage("" + ChatColor.GRAY + ChatColor.STRIKETHROUGH + "+--------------------------+");
					p.sendMessage(ChatColor.AQUA + "Plugin by GunCrafter | EpicGuns");
					p.sendMessage(ChatColor.GOLD + "Member Commands");
					p.sendMessage(ChatColor.GRAY + "/Ammo | Shows you your ammo of all guns");
					p.sendMessage(ChatColor.GRAY + "/ReloadAmmo | Reloads your ammo");
					p.sendMessage(ChatColor.GOLD + "Guns:");
					p.sendMessage(ChatColor.GRAY + "/G39 | Damage: 16/20 | 8 Hearts");
					p.sendMessage(ChatColor.GRAY + "/G36C | Damage: 14/20 | 7 Hearts");
					p.sendMessage(ChatColor.GRAY + "/M16 | Damage: 8/20 | 4 Hearts");
					p.sendMessage(ChatColor.GRAY + "/AKM47 | Damage: 10/20 | 5 Hearts");
					p.sendMessage(ChatColor.GRAY + "Ask for more guns on the spigot page!");
					p.sendMessage(ChatColor.GOLD + "Coming Soon Commands:");
					p.sendMessage(ChatColor.GRAY + "/setDamage | Sets a custom damage for every gun!");
					p.sendMessage(ChatColor.GRAY + "/GunsAdmin setAmmo | Sets a custom ammo for every player!");
					p.sendMessage(ChatColor.GOLD + "News on version 2.2:");
					p.sendMessage(ChatColor.GRAY + "Death Messages");
					p.sendMessage(ChatColor.GRAY + "Option for guns damage");
					p.sendMessage(ChatColor.GOLD + "Admin Commands:");
					p.sendMessage(ChatColor.GRAY + "/GunsAdmin | Opens a admin help page");
					p.sendMessage(ChatColor.GRAY + "/Permissions | Shows you all permissions");
					p.sendMessage(ChatColor.AQUA + "Version: 2.2");
					p.sendMessage("" + ChatColor.GRAY + ChatColor.STRIKETHROUGH + "+--------------------------+");
					return true;
				} else {
					p.sendMessage("" + ChatColor.GRAY + ChatColor.STRIKETHROUGH + "+--------------------------+");
					p.sendMessage(ChatColor.AQUA + "Plugin by GunCrafter | EpicGuns");
					p.sendMessage(ChatColor.GOLD + "Member Commands");
					p.sendMessage(ChatColor.GRAY + "/Ammo | Shows you your ammo of all guns");
					p.sendMessage(ChatColor.GRAY + "/ReloadAmmo | Reloads your ammo");
					p.sendMessage(ChatColor.GOLD + "Guns:");
					p.sendMessage(ChatColor.GRAY + "/G39 | Damage: 16/20 | 8 Hearts");
					p.sendMessage(ChatColor.GRAY + "/G36C | Damage: 14/20 | 7 Hearts");
					p.sendMessage(ChatColor.GRAY + "/M16 | Damage: 8/20 | 4 Hearts");
					p.sendMessage(ChatColor.GRAY + "/AKM47 | Damage: 10/20 | 5 Hearts");
					p.sendMessage(ChatColor.GRAY + "Ask for more guns on the spigot page!");
					p.sendMessage(ChatColor.GOLD + "Coming Soon Commands:");
					p.sendMessage(ChatColor.GRAY + "/setDamage | Sets a custom damage for every gun!");
					p.sendMessage(ChatColor.GRAY + "/setAmmo | Sets a custom ammo for every player!");
					p.sendMessage(ChatColor.GOLD + "News on version 2.2:");
					p.sendMessage(ChatColor.GRAY + "Death Messages");
					p.sendMessage(ChatColor.GRAY + "Option for guns damage");
					p.sendMessage(ChatColor.AQUA + "Version: 2.2");
					p.sendMessage("" + ChatColor.GRAY + ChatColor.STRIKETHROUGH + "+--------------------------+");
					return true;
				}
			}
		}
		// Reached for any command or subcommand not handled above.
		return true;
	}

	/**
	 * Gives a player their starting ammo on join, but only when AutoPlayerAdd is on.
	 */
	@EventHandler
	public void AutoPlayerAdd(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		// getString converts a stored boolean with toString, so both a YAML boolean true and the
		// string "true" enable this. Any other value, including the default false, skips it.
		if ("true".equals(getConfig().getString("AutoPlayerAdd"))) {
			String playername = p.getName();
			String AKM47 = "Users." + playername + ".AKM47";
			String M16 = "Users." + playername + ".M16";
			String G39 = "Users." + playername + ".G39";
			String G36C = "Users." + playername + ".G36C";			
			// Returns null only when nothing exists at Users.<name>. An existing section counts as
			// present, so ammo a player already has is never reset on rejoin.
			if (getConfig().getString("Users." + playername) == null) {
				getConfig().set(AKM47, "10");
				getConfig().set(M16, "12");
				getConfig().set(G36C, "8");
				getConfig().set(G39, "6");
				// Saved at once, so the entries outlive the reloadConfig that the MOTD handler
				// performs.
				saveConfig();
			}
		}

	}

	/**
	 * Greets a joining player and lists their stored ammo when Motd is on. First-time players get
	 * the FirstPlayerJoin text, and returning players get PlayerJoin.
	 */
	@EventHandler
	public void MOTD(PlayerJoinEvent e) {
		if ("true".equals(getConfig().getString("Motd"))) {
		String premessage = getConfig().getString("Prefix");
		String premessage2 = premessage.replaceAll("&", "§");
		String prefix = premessage2.replaceAll("§§", "&");
		
		String FirstPlayerJoin = getConfig().getString("FirstPlayerJoin");
		// The same &-to-colour conversion as the prefix is applied to both join texts. Both keys
		// have defaults, so getString does not return null for them.
		String FirstPlayerJoinRaw = FirstPlayerJoin.replaceAll("&", "§");
		String FirstPlayerJoin1 = FirstPlayerJoinRaw.replaceAll("§§", "&");
		
		String PlayerJoin = getConfig().getString("PlayerJoin");
		String PlayerJoinRaw = PlayerJoin.replaceAll("&", "§");
		String PlayerJoin1 = PlayerJoinRaw.replaceAll("§§", "&");
		

			Player p = e.getPlayer();
			// hasPlayedBefore is false only on a player's very first join to this server.
			if (p.hasPlayedBefore() == false) {
				// Rereads config.yml, so edits made to the file while the server runs appear in
				// the ammo lines. Unsaved in-memory changes are dropped.
				reloadConfig();
				p.sendMessage(prefix + ChatColor.GREEN + "Welcome " + p.getName() + "!");
				// replace is literal, not a regex, so every %player% in the configured text
				// becomes the player's name.
				p.sendMessage(FirstPlayerJoin1.replace("%player%", p.getName()));
				p.sendMessage(ChatColor.GOLD + "Ammo:");
				// A player with no stored entry sees "null" for each gun, which is the case when
				// AutoPlayerAdd is off or has not yet saved.
				p.sendMessage(ChatColor.GREEN + "  M16: " + ChatColor.GOLD + getConfig().getString("Users." + p.getName() + ".M16"));
				p.sendMessage(ChatColor.GREEN + "  AKM47: " + ChatColor.GOLD + getConfig().getString("Users." + p.getName() + ".AKM47"));
				p.sendMessage(ChatColor.GREEN + "  G39: " + ChatColor.GOLD + getConfig().getString("Users." + p.getName() + ".G39"));
				p.sendMessage(ChatColor.GREEN + "  G36C: " + ChatColor.GOLD + getConfig().getString("Users." + p.getName() + ".G36C"));
			} else {
				reloadConfig();
				// Returning players get the configured PlayerJoin text with %player% filled in,
				// then the same four ammo lines as on a first join.
				p.sendMessage(PlayerJoin1.replace("%player%", p.getName()));
				p.sendMessage(ChatColor.GOLD + "Here's your ammo:");
				p.sendMessage(ChatColor.GREEN + "  M16: " + ChatColor.GOLD + getConfig().getString("Users." + p.getName() + ".M16"));
				p.sendMessage(ChatColor.GREEN + "  AKM47: " + ChatColor.GOLD + getConfig().getString("Users." + p.getName() + ".AKM47"));
				p.sendMessage(ChatColor.GREEN + "  G39: " + ChatColor.GOLD + getConfig().getString("Users." + p.getName() + ".G39"));
				p.sendMessage(ChatColor.GREEN + "  G36C: " + ChatColor.GOLD + getConfig().getString("Users." + p.getName() + ".G36C"));				
			}
		}
	}
}
