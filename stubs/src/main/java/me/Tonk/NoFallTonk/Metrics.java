// Stand-in for the statistics library that 003 starts: it sends nothing anywhere.
package me.Tonk.NoFallTonk;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {
	}

	public void start() {
	}
}
