// Stand-in for the Bukkit server API: the world prints its effects and sounds instead of rendering them.
package org.bukkit;

public class World {
	private final Server server;

	public World(Server server) {
		this.server = server;
	}

	public void playEffect(Location location, Effect effect, int data) {
		server.print("world", effect + " effect (" + data + ") at " + location);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.print("world", sound + " sound at " + location);
	}
}
