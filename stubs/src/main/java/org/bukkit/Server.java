// Stand-in for the game server: loads the plug-in jars in plugins/, enables them and drives them from console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final PrintStream out;

	public Server(PrintStream out) {
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
			server.load(jar);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.console(line);
		}
		server.stop();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Loads and enables the plug-in in a jar, or in a folder of classes. */
	public JavaPlugin load(File jar) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.getResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		String name = String.valueOf(yml.get("name"));
		plugin.init(new PluginDescriptionFile(String.valueOf(yml.get("version"))), this, new File("plugins", name));
		if (yml.get("commands") instanceof Map<?, ?> listed) {
			listed.keySet().forEach(command -> commands.put(String.valueOf(command), plugin));
		}
		plugins.add(plugin);
		// Enabled as soon as it is loaded and with no onLoad step, whereas Bukkit loads every
		// plug-in before enabling any.
		pluginManager.enablePlugin(plugin);
		return plugin;
	}

	public void console(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
			case "player":
				Player player = new Player(words[1], out);
				player.permissions.addAll(Arrays.asList(words).subList(2, words.length));
				players.put(words[1], player);
				break;
			case "boots":
				player(words[1]).boots = new ItemStack(Integer.parseInt(words[2]));
				break;
			case "damage":
				Object entity = words[1].equals("monster") ? new Monster() : player(words[1]);
				EntityDamageEvent event = new EntityDamageEvent(entity, DamageCause.valueOf(words[2]));
				pluginManager.callEvent(event);
				out.println(words[1] + " " + words[2] + " damage: " + (event.isCancelled() ? "cancelled" : "taken"));
				break;
			case "as":
				command(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
				break;
			default:
				command(new CommandSender("console", out), words);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			out.println("Missing argument");
		} catch (IllegalArgumentException e) {
			out.println(e.getMessage());
		}
	}

	public void stop() {
		plugins.forEach(pluginManager::disablePlugin);
	}

	private Player player(String name) {
		Player player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException("Unknown player: " + name);
		}
		return player;
	}

	private void command(CommandSender sender, String[] words) {
		// Lookup is by exact name with no aliases, whereas Bukkit matches command labels
		// regardless of case and also by alias.
		JavaPlugin plugin = commands.get(words[0]);
		if (plugin == null) {
			out.println("Unknown command");
		} else {
			// onCommand's result is dropped and no command permission from plugin.yml is checked;
			// Bukkit tests that permission first and sends the usage message when onCommand
			// returns false.
			plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
