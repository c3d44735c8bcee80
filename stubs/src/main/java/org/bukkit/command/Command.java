// Stand-in for the server API's command: the name a plug-in's plugin.yml lists it under.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
