// Stand-in for the server API's player: a named sender with permissions, and the boots it wears.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	public final Set<String> permissions = new HashSet<>();
	public ItemStack boots;

	public Player(String name, PrintStream out) {
		super(name, out);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	/** The player holds its own inventory. */
	public Player getInventory() {
		return this;
	}

	public ItemStack getBoots() {
		return boots;
	}
}
