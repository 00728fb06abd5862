// Stand-in for the Bukkit server API: the chat colours the plug-in uses.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), BLUE('9'), DARK_GRAY('8'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), STRIKETHROUGH('m');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
