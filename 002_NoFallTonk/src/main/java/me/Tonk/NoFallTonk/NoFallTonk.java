/*
 * Cancels fall damage for players while the config flag DisableFallDamage is true. On enable it
 * records the static instance and version, creates the save folder, registers itself for damage
 * events, then writes the default flag into config.yml, and each fall event reads the flag.
 */
package me.Tonk.NoFallTonk;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class NoFallTonk extends JavaPlugin implements Listener {
	private static NoFallTonk instance;

	public NoFallTonk() {
        version = "1.0";
        list = new ArrayList();
        derp = true;
    }
	public static NoFallTonk getInstance()
	{
		return instance;
	}

	public boolean enabled(Boolean key)
    {
		return fall.containsKey(key);
	}
	public void defall(Boolean key)
    {
		fall.remove(key);
	}
    /**
     * Stores a null value, so enabled checks only whether the key is present, not its value.
     */
    public void refall(Boolean key)
    {
	    fall.put(key, null);
	}
    // config =====================================
	public Configuration config;
	// version ====================================
	public String version;
    public static NoFallTonk plugin;


	@Override
	public void onEnable()
    {
		instance = this;
		// Overwrites the "1.0" set in the constructor with the version from the plugin
		// description.
		version = this.getDescription().getVersion();
		File file = new File(getDataFolder(), "save");
	    file.mkdirs();
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(this, this);

		loadDefaults();
		log.info("[NoFallTonk] - has been enabled!");

	}
	@EventHandler(priority=EventPriority.HIGH)
	public void onEntityDamage(EntityDamageEvent event)
	{
		if (event.getCause() == EntityDamageEvent.DamageCause.FALL)
		{
			if (event.getEntity() instanceof Player)
			{
				// Read on every player fall; if the key is missing the default true applies, so
				// the damage is cancelled.
				if(getConfig().getBoolean("DisableFallDamage", true))
				{
					event.setCancelled(true);
					return;
				} else
				{
					return;
				}
			}
			return;
		}
		return;
	}
	public void loadDefaults() 
	{
		FileConfiguration configF = getConfig();
        File configFile = new File("plugins/NoFallTonk/config.yml");
        config = YamlConfiguration.loadConfiguration(configFile);
        // The default is added only when the file lacks the key; copyDefaults is switched on just
        // for saveConfig so the key gets written, then off again.
        if (!config.contains("DisableFallDamage"))
        {
        	getConfig().addDefault("DisableFallDamage", true);
        }
       	configF.options().copyDefaults(true);
        saveConfig();
        configF.options().copyDefaults(false);
	}
	
	@Override
	public void onDisable()
	{
		log.info("[NoFallTonk] - has been disabled!");
	}
	 public final HashMap fall = new HashMap();
	ArrayList list;
	boolean derp;
	public Boolean auto;
	private static final Logger log = Logger.getLogger("Minecraft");

}
