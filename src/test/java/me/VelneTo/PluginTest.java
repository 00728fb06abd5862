package me.VelneTo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Loads the plug-in into a stand-in server in a temporary folder, as the server itself does.
 */
public abstract class PluginTest {
	/** The default Prefix with its colour codes. */
	protected static final String PREFIX = "§d[§bEpic§2Guns§d] ";
	/**
	 * Each test gets a fresh folder, so no config.yml carries over between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	protected Server server;

	/**
	 * Call this after writeConfig so the plug-in reads that file on enabling. A file written later
	 * needs "/gunsadmin reload".
	 */
	protected void start() throws Exception {
		// Autoflush makes every printed line visible to output() at once.
		server = new Server(folder.getRoot(), new PrintStream(output, true, "UTF-8"));
		server.load();
	}

	/** A player who joins with these permission nodes. */
	protected Player player(String name, String... nodes) {
		Player player = server.join(name);
		for (String node : nodes) {
			player.addPermission(node);
		}
		return player;
	}

	protected Player op(String name) {
		Player player = server.join(name);
		player.setOp(true);
		return player;
	}

	protected void type(Player player, String line) {
		server.command(player, line);
	}

	protected String last(Player player) {
		// Throws if the player has received no message.
		return player.messages.get(player.messages.size() - 1);
	}

	protected String output() {
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}

	protected File configFile() {
		return new File(folder.getRoot(), "plugins/EpicGuns/config.yml");
	}

	protected void writeConfig(String yaml) throws IOException {
		configFile().getParentFile().mkdirs();
		Files.write(configFile().toPath(), yaml.getBytes(StandardCharsets.UTF_8));
	}

	/** The value at a dotted path of config.yml as it is on disk. */
	protected Object config(String path) {
		// Read fresh from disk with no defaults, so it shows only saved values: unquoted numbers
		// come back as Integer, quoted ones as String.
		return FileConfiguration.load(configFile()).get(path);
	}
}
