// Stand-in for the server API's chat colours: each gives its colour code when put into a message.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
