// Stand-in for Bukkit's FileConfiguration: YAML sections read and written with SnakeYAML,
// dotted paths into nested sections, and defaults that copyDefaults(true) writes out on save.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> values = new LinkedHashMap<>();
	private FileConfiguration defaults;
	private boolean copyDefaults;

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public String getString(String path) {
		return getString(path, defaults == null ? null : defaults.getString(path));
	}

	public String getString(String path, String def) {
		Object value = section(path, false).get(key(path));
		return value == null ? def : value.toString();
	}

	public void set(String path, Object value) {
		if (value == null) {
			section(path, false).remove(key(path));
		} else {
			section(path, true).put(key(path), value);
		}
	}

	public void save(File file) throws IOException {
		if (copyDefaults && defaults != null) {
			// Only top-level keys are merged, so a default nested inside a section the file
			// already has is not written; Bukkit merges defaults at every depth.
			defaults.values.forEach(values::putIfAbsent);
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file)) {
			new Yaml(options).dump(values, writer);
		}
	}

	private static String key(String path) {
		return path.substring(path.lastIndexOf('.') + 1);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> section(String path, boolean create) {
		Map<String, Object> section = values;
		String[] names = path.split("\\.", -1);
		for (int i = 0; i < names.length - 1; i++) {
			Object child = section.get(names[i]);
			if (!(child instanceof Map)) {
				if (!create) {
					return new LinkedHashMap<>();
				}
				child = new LinkedHashMap<String, Object>();
				section.put(names[i], child);
			}
			section = (Map<String, Object>) child;
		}
		return section;
	}
}
