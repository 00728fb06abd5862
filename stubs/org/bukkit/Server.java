// Stand-in for a Bukkit server: it loads the plug-in that plugin.yml names, acts out what players do,
// and prints what players, the console, the world and the broadcasts receive.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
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
		public String getName() {
			return "CONSOLE";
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

	/** Its folder is the first argument (target/server by default); the lines to act out come on standard input. */
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(System.out, true, "UTF-8");
		Server server = new Server(new File(args.length > 0 ? args[0] : "target/server"), out);
		server.load();
		server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	/** Acts out each line until the input ends; a line it can't act out prints one error line. */
	public void run(BufferedReader in) throws IOException {
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				act(line.trim());
			} catch (RuntimeException e) {
				print("error", line + ": " + e.getMessage());
			}
		}
	}

	private void act(String line) {
		String[] words = line.split("\\s+");
		if (words.length > 1 && words[1].startsWith("/")) {
			command(words[0].equals("console") ? console : player(words[0]), line.substring(words[0].length()));
		} else if (words[0].equals("die")) {
			int colon = line.indexOf(':');
			String[] names = line.substring(0, colon).split("\\s+");
			die(player(names[1]), names.length > 3 ? player(names[3]) : null, line.substring(colon + 1).trim());
		} else if (words[0].equals("join")) {
			join(words[1]);
		} else if (words[0].equals("op")) {
			player(words[1]).setOp(true);
		} else if (words[0].equals("perm")) {
			player(words[1]).addPermission(words[2]);
		} else if (words[0].equals("give")) {
			player(words[1]).getInventory().addItem(new ItemStack(Material.valueOf(words[2])));
		} else if (words[0].equals("hold")) {
			player(words[1]).getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
		} else if (words[0].equals("inv")) {
			PlayerInventory inventory = player(words[1]).getInventory();
			for (int slot = 0; slot < inventory.getSize(); slot++) {
				if (inventory.getItem(slot) != null) {
					print("inv", words[1] + " slot " + slot + ": " + inventory.getItem(slot));
				}
			}
		} else if (words[0].equals("click")) {
			callEvent(new PlayerInteractEvent(player(words[1]), Action.valueOf(words[2])));
		} else if (words[0].equals("hit")) {
			hit(player(words[1]), player(words[2]));
		} else if (!line.isEmpty()) {
			throw new IllegalArgumentException("can't read this line");
		}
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
		String label = words[0].substring(1);
		Command command = commands.get(label.toLowerCase());
		// An unknown label throws here. Bukkit's server answers the sender with an unknown-command
		// line instead.
		if (!words[0].startsWith("/") || command == null) {
			throw new IllegalArgumentException("unknown command " + words[0]);
		}
		try {
			if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
				// The usage is sent as plugin.yml spells it. Bukkit first replaces <command> with
				// the typed label.
				sender.sendMessage(command.getUsage());
			}
		} catch (RuntimeException e) {
			// Only the output gets the error. Bukkit also tells the sender an internal error
			// occurred.
			print("error", "Unhandled exception executing command '" + label + "'");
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
		print("damage", target.getName() + " takes " + event.getDamage());
		return event.getDamage();
	}

	/** The victim dies, killed by the killer (or null); the death message the listeners leave. */
	public String die(Player victim, Player killer, String message) {
		victim.setKiller(killer);
		PlayerDeathEvent event = new PlayerDeathEvent(victim, message);
		callEvent(event);
		if (event.getDeathMessage() != null && !event.getDeathMessage().isEmpty()) {
			print("death", event.getDeathMessage());
		}
		return event.getDeathMessage();
	}

	public void broadcastMessage(String message) {
		// Players' message lists never get broadcasts, unlike Bukkit, which sends them to every
		// online player.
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
