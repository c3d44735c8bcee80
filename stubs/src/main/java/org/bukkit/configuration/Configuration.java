// Stand-in for the server API's configuration: flat keys, their values and their defaults.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
	protected final Map<String, Object> values = new LinkedHashMap<>();
	protected final Map<String, Object> defaults = new LinkedHashMap<>();
	protected boolean copyDefaults;

	public boolean contains(String path) {
		return values.containsKey(path);
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = values.get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	public Configuration options() {
		return this;
	}

	/** While on, saving first copies the defaults that the values lack into the values. */
	public void copyDefaults(boolean value) {
		copyDefaults = value;
	}
}
