// Stand-in for the Bukkit API: only the colours RunAway uses, printed as Minecraft's formatting codes.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), YELLOW('e'), GRAY('7'), WHITE('f'), GOLD('6'), DARK_GREEN('2'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
