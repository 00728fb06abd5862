// Stand-in for the Bukkit server API: the base of a plug-in, with its config.yml and its commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin, CommandExecutor {
	private static JavaPlugin loaded;
	private File dataFolder;
	private Map<String, Command> commands;
	private FileConfiguration config;

	/** The server hands the plug-in its data folder and its commands, by lower-case name and alias. */
	public final void init(File dataFolder, Map<String, Command> commands) {
		this.dataFolder = dataFolder;
		this.commands = commands;
		loaded = this;
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		// Gives the last plug-in given init, or null; Bukkit throws when no plug-in of that class
		// is loaded.
		return type.cast(loaded);
	}

	public void onEnable() {
	}

	/** Loads config.yml on the first call. */
	@Override
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Rereads config.yml into a new config, without the defaults added to the old one. */
	public void reloadConfig() {
		config = FileConfiguration.load(new File(dataFolder, "config.yml"));
	}

	@Override
	public void saveConfig() {
		getConfig().save(new File(dataFolder, "config.yml"));
	}

	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** A plug-in runs its own commands until another executor is set; this one does nothing. */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}
}
