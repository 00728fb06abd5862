// Stand-in for the Bukkit server API: a snowball a player launched.
package org.bukkit.entity;

import org.bukkit.World;

public class Snowball {
	private final Player shooter;

	public Snowball(Player shooter) {
		this.shooter = shooter;
	}

	public Player getShooter() {
		return shooter;
	}

	public World getWorld() {
		return shooter.getWorld();
	}
}
