// Test helper of the three plug-ins: starts the built plug-in in the stand-in server and types console lines.
package me.Tonk.NoFallTonk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

abstract class PluginSession {
	static final File CONFIG = new File("plugins/NoFallTonk/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final Server server = new Server(new PrintStream(out, true));

	/** Starts the plug-in as the server loads its jar, over a config.yml of these lines, or none. */
	JavaPlugin start(String... config) throws Exception {
		CONFIG.delete();
		if (config.length > 0) {
			CONFIG.getParentFile().mkdirs();
			Files.write(CONFIG.toPath(), Arrays.asList(config));
		}
		return server.load(new File("target/classes"));
	}

	/** Types these console lines and gives all that the server has printed. */
	String run(String... lines) {
		for (String line : lines) {
			server.console(line);
		}
		return out.toString();
	}
}
