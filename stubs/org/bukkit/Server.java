// Stand-in for a Bukkit server: it loads the plug-in that plugin.yml names, acts out what players do,
// and prints what players, the console, the world and the broadcasts receive.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager;
	private final World world = new World(this);
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	/** Every broadcast, in order. */
	public final List<String> broadcasts = new ArrayList<>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			print("console", message);
		}

		@Override
		public boolean hasPermission(String node) {
			return true;
		}
	};

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		pluginManager = new PluginManager(out);
	}

	/** Creates the main class plugin.yml names, registers the commands it declares and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			Map<String, Object> options = entry.getValue() == null ? Collections.<String, Object>emptyMap() : entry.getValue();
			Command command = new Command(entry.getKey(), (String) options.getOrDefault("usage", "/" + entry.getKey()), plugin);
			commands.put(entry.getKey().toLowerCase(), command);
			for (Object alias : (List<Object>) options.getOrDefault("aliases", Collections.emptyList())) {
				commands.put(alias.toString().toLowerCase(), command);
			}
		}
		plugin.init(new File(folder, "plugins/" + description.get("name")), commands);
		Bukkit.setServer(this);
		plugin.onEnable();
		return plugin;
	}

	/** A name's first join is its first time on the server; later joins are returns. */
	public Player join(String name) {
		Player player = players.get(name);
		if (player == null) {
			player = new Player(name, this);
			players.put(name, player);
		} else {
			player.setPlayedBefore(true);
		}
		callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public Player player(String name) {
		Player player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " hasn't joined");
		}
		return player;
	}

	public CommandSender getConsole() {
		return console;
	}

	/** The sender types a line such as "/gunsadmin reload"; a false answer shows the usage. */
	public void command(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		Command command = commands.get(words[0].substring(1).toLowerCase());
		if (!words[0].startsWith("/") || command == null) {
			throw new IllegalArgumentException("unknown command " + words[0]);
		}
		String label = words[0].substring(1);
		try {
			if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(command.getUsage());
			}
		} catch (RuntimeException e) {
			out.println("[error] Unhandled exception executing command '" + label + "'");
			e.printStackTrace(out);
		}
	}

	public void callEvent(Object event) {
		pluginManager.callEvent(event);
	}

	/** The shooter's last snowball hits the target; the damage it ends with. */
	public double hit(Player shooter, Player target) {
		if (shooter.getLastSnowball() == null) {
			throw new IllegalArgumentException(shooter.getName() + " has launched no snowball");
		}
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(shooter.getLastSnowball(), 1.0);
		callEvent(event);
		out.println("[damage] " + target.getName() + " takes " + event.getDamage());
		return event.getDamage();
	}

	/** The victim dies, killed by the killer (or null); the death message the listeners leave. */
	public String die(Player victim, Player killer, String message) {
		victim.setKiller(killer);
		PlayerDeathEvent event = new PlayerDeathEvent(victim, message);
		callEvent(event);
		if (event.getDeathMessage() != null && !event.getDeathMessage().isEmpty()) {
			out.println("[death] " + event.getDeathMessage());
		}
		return event.getDeathMessage();
	}

	public void broadcastMessage(String message) {
		broadcasts.add(message);
		print("broadcast", message);
	}

	/** Prints a message to someone, each of its lines as "[someone] line". */
	public void print(String to, String message) {
		for (String line : message.split("\n")) {
			out.println("[" + to + "] " + line);
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld() {
		return world;
	}
}
