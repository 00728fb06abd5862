// Stand-in for the Bukkit server API: a place in the world, known here only by whose place it is.
package org.bukkit;

public class Location {
	private final String where;

	public Location(String where) {
		this.where = where;
	}

	@Override
	public String toString() {
		return where;
	}
}
