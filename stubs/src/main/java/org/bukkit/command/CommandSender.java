// Stand-in for the server API's command sender: prints each message it is sent, behind its name.
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {
	private final String name;
	private final PrintStream out;

	public CommandSender(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}
}
