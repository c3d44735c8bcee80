/*
 * A Bukkit plugin that cancels fall damage to players, based on two boolean settings in its
 * config.yml. onEnable registers the class as its own event listener and runs loadDefaults, which
 * adds any missing keys as defaults and saves the file. onEntityDamage reads those settings on
 * every fall. The nfreload command rereads and saves the config, then disables and re-enables the
 * plugin so onEnable runs again.
 */
package me.Tonk.NoFallTonk;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class NoFallTonk extends JavaPlugin implements Listener {

	public static NoFallTonk plugin;
	ChatColor blue = ChatColor.BLUE;
	public Configuration config;
	public String version = "1.2";
	private final static Logger log = Logger.getLogger("Minecraft");

	public void onEnable() {
		version = this.getDescription().getVersion();
		final PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(this, this);
		loadDefaults();
		log.info(blue + "[NoFallTonk] Enabled!");
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onEntityDamage(EntityDamageEvent event) {
		if (event.getCause() == DamageCause.FALL) {
			if (event.getEntity() instanceof Player) {
				// With AutoDisableFallDamage true, every player fall is cancelled whatever
				// UsePermissions says; the permission check below can only add a cancel, never
				// undo one.
				if (getConfig().getBoolean("AutoDisableFallDamage", true)) {
					event.setCancelled(true);
				}
				if (getConfig().getBoolean("UsePermissions", true)) {
					final Player player = (Player) event.getEntity();
					if (player.hasPermission("NoFallTonk.Allow")) {
						event.setCancelled(true);
					}
				}
			}
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("nfreload")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				if (player.hasPermission("NoFallTonk.Reload")) {
					reloadConfig();
					saveConfig();
					// Re-reads config.yml first so that loadDefaults, run again by onEnable, works on
					// the current values from disk.
					getServer().getPluginManager().disablePlugin(this);
					getServer().getPluginManager().enablePlugin(this);
					sender.sendMessage(blue + "[NoFallTonk]" + " "
							+ ChatColor.GREEN + "Reloaded");
					return true;
				}
				sender.sendMessage(blue + "[NoFallTonk]" + " " + ChatColor.RED
						+ "No Permission!");
				return true;
			}
			// Non-player senders, such as the console, get true with no action and no message.
			return true;
		}
		// Returning false for any other command name lets Bukkit treat it as unhandled.
		return false;
	}

	@SuppressWarnings("unused")
	public void loadDefaults() {
		FileConfiguration configG = getConfig();
		File configFile = new File("plugins/NoFallTonk/config.yml");
		// This separate copy of the file is read only to test which keys it already holds; the
		// defaults themselves are added to getConfig().
		config = YamlConfiguration.loadConfiguration(configFile);
		if (!(config.contains("AutoDisableFallDamage"))) {
			this.getConfig().addDefault("AutoDisableFallDamage", true);
		}
		if (!(config.contains("UsePermissions"))) {
			this.getConfig().addDefault("UsePermissions", false);
		}
		// copyDefaults followed by saveConfig writes the newly added defaults into config.yml.
		configG.options().copyDefaults(true);
		saveConfig();
	}

	public void onDisable() {
		log.info(this.blue + "[NoFallTonk] - has been disabled!");
	}
}
