// Stand-in for the server API's YAML configuration, read and written through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** A missing file loads empty. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try (Reader in = new FileReader(file)) {
				Map<String, Object> map = new Yaml().load(in);
				if (map != null) {
					config.values.putAll(map);
				}
			} catch (IOException e) {
				// A read failure is thrown here, whereas Bukkit logs it and returns the
				// configuration.
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	@Override
	public void save(File file) throws IOException {
		if (copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new FileWriter(file)) {
			new Yaml(options).dump(values, out);
		}
	}
}
