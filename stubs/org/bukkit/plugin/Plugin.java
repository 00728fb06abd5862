// Stand-in for the Bukkit server API: what a loaded plug-in offers to the others' code.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	FileConfiguration getConfig();

	void saveConfig();
}
