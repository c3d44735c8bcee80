package me.Tonk.NoFallTonk;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class NoFallTonk extends JavaPlugin implements Listener{
	public static NoFallTonk plugin; /*Static Refrences */
	ChatColor blue = ChatColor.BLUE; /*Colour Variable */
	public Configuration config; /* Config as loaded from the plugin's config file */
	public String version = "1.3";
	
	 private static final Logger log = Logger.getLogger("Minecraft");
	 
	 public void onEnable(){ /* Called when the plugin is enabled */
		 version = this.getDescription().getVersion(); /* Set the version as a Variable  */
		 PluginManager pm = this.getServer().getPluginManager(); /*get the server Plugin Manager */
		 pm.registerEvents(this, this); /* register the Event */
		 loadDefaults(); /*load default config */
		 
		 log.info("[NoFallTonk] " + "Enabled!"); /* Tell that it's enabled */
		 /* Metrics Stats Integration */
			 try {
		            Metrics metrics = new Metrics(this);
		            metrics.start();
		        } catch (IOException e) {
		          // Failed to submit the stats :-(
		        }
		    }
	 
	 public void reloadPlugin(){
		 	PluginManager pm = this.getServer().getPluginManager(); /*get the server Plugin Manager */
			// Disabling first runs onDisable, which re-reads and saves the config before onEnable
			// loads it again.
			pm.disablePlugin(this);
		 	pm.enablePlugin(this);
		}
	 
	 

	 /**
	  * HIGH priority runs after LOWEST, LOW and NORMAL listeners, so a cancel here overrides
	  * theirs; HIGHEST and MONITOR listeners still see the event later.
	  */
	 @EventHandler(priority=EventPriority.HIGH)
	 public void onEntityDamage(EntityDamageEvent event) { 
		/* Disabling FallDamage for Monsters */
		 if ((event.getCause() == DamageCause.FALL)
			  && (event.getEntity() instanceof Monster)&& getConfig().getBoolean("MonsterDisableFallDamage", true)){
			 // The checks below only ever set cancelled to true and never clear it, so any one
			 // rule that matches is enough to stop the damage.
			 event.setCancelled(true);
			  }
		 /*Cancel Fall Damage */
		 if ((event.getCause() == DamageCause.FALL) 
		  && (event.getEntity() instanceof Player)) {
		  if (this.getConfig().getBoolean("AutoDisableFallDamage", true)) {
		   event.setCancelled(true);
		  }
		  
		  
		  /* Using Permissions */
		  if (this.getConfig().getBoolean("UsePermissions", true)){
			   Player player = (Player) event.getEntity();
			   if (player.hasPermission("NoFallTonk.Allow")) {
			   event.setCancelled(true);
			   }
			  }
		  /* No Fall Damage From Gold Boots */
			   Player player = (Player) event.getEntity();
			   if ((player.getInventory().getBoots() != null) 
					   && (player.getInventory().getBoots().getTypeId() == 317) 
					   && event.getCause() == DamageCause.FALL 
					   && event.getEntity() instanceof Player){
				   
				   if (this.getConfig().getBoolean("AutoGoldBootsNoFall", true)){
					   event.setCancelled(true);
				   }
				   if (this.getConfig().getBoolean("UsePermissions", true)){
					   if (player.hasPermission("NoFallTonk.Boots")) {
						   event.setCancelled(true);
					   }
				   }
			   } /* END GOLD BOOTS */
		 }
	 }

	 public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		 /* Re-Load Plugin */
			if (cmd.getName().equalsIgnoreCase("nfreload")) {		 
				 if (sender instanceof Player) {
					 Player player = (Player) sender;  
					 
					 if (player.hasPermission("NoFallTonk.Reload")){
						 reloadPlugin(); /* Reload Plugin */
						 sender.sendMessage(blue + "[NoFallTonk]" + " " + ChatColor.GREEN + "Reloaded");
						 return true;
				  }  
				  sender.sendMessage(blue + "[NoFallTonk]" + " " + ChatColor.RED + "No Permission!");
				  return true;
			  } else {
				  // Returning true stops Bukkit from printing the usage text to the console.
				  return true;    // Non-player senders are ignored
			  }
		} else {
			 // False lets Bukkit print the command's usage text.
			 return false;   
		}
			
	}

	 public void loadDefaults()
		 {
		  FileConfiguration configG = this.getConfig();
		  // The relative path is resolved from the server's working directory.
		  File configFile = new File("plugins/NoFallTonk/config.yml");
		  this.config = YamlConfiguration.loadConfiguration(configFile);
		    
		  // Defaults are added only for keys missing from the file, so values a user has set are
		  // kept when the file is saved.
		  if (!config.contains("AutoDisableFallDamage")) {
		   getConfig().addDefault("AutoDisableFallDamage", true);
		  }
		   if (!config.contains("UsePermissions")) {
		   getConfig().addDefault("UsePermissions", false);
		  }
		   if (!config.contains("AutoGoldBootsNoFall")) {
		   getConfig().addDefault("AutoGoldBootsNoFall", false);
		  }
		   if (!config.contains("MonsterDisableFallDamage")) {
			   getConfig().addDefault("MonsterDisableFallDamage", false);
			  }
		 configG.options().copyDefaults(true);
		 saveConfig();
		 }
	
	 
	 
	 
	 public void onDisable() { /* On Disable Methioid */
		 reloadConfig(); /*Re-read Configuration from disk */
		 saveConfig(); /*Save Configuration */
		 log.info(blue + "[NoFallTonk] - has been disabled!"); /*Log Information*/
	 }
}
