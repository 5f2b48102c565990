// Stand-in for Bukkit's ChatColor: only the colours the plug-in uses, each printed as its colour code.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), GOLD('6'), BOLD('l'), RED('c'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00A7" + code;
	}
}
