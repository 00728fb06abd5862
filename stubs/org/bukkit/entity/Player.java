// Stand-in for the Bukkit server API: a player on the stand-in server, which prints what it is sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final String name;
	private final Server server;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> permissions = new HashSet<>();
	/** Every message this player was sent, in order. */
	public final List<String> messages = new ArrayList<>();
	private boolean op;
	private boolean playedBefore;
	private Player killer;
	private Snowball lastSnowball;

	public Player(String name, Server server) {
		this.name = name;
		this.server = server;
	}

	public String getName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	/**
	 * The type argument is ignored and a Snowball is always made and kept as the last snowball,
	 * whereas Bukkit launches a projectile of whatever class is passed.
	 */
	public Snowball launchProjectile(Class<Snowball> type) {
		server.print("world", name + " launches a snowball");
		lastSnowball = new Snowball(this);
		return lastSnowball;
	}

	public Snowball getLastSnowball() {
		return lastSnowball;
	}

	public Location getLocation() {
		return new Location(name);
	}

	public World getWorld() {
		return server.getWorld();
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public void setPlayedBefore(boolean playedBefore) {
		this.playedBefore = playedBefore;
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	/** Nothing on the stand-in server hurts a player for real, so health stays full. */
	public double getHealth() {
		return 20.0;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void addPermission(String node) {
		permissions.add(node.toLowerCase());
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		server.print(name, message);
	}

	@Override
	public boolean hasPermission(String node) {
		return op || permissions.contains(node.toLowerCase());
	}
}
