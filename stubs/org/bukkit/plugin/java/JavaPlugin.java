// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	/**
	 * Names the folder after the class, unlike Bukkit, which uses the name in plugin.yml.
	 */
	private Path file = Paths.get("plugins", getClass().getSimpleName(), "config.yml");
	private Config config;

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public Config getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = new Config();
		try {
			if (Files.exists(file)) {
				config.putAll(new Yaml().<Map<String, Object>>load(new String(Files.readAllBytes(file), "UTF-8")));
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void saveConfig() {
		try {
			Files.createDirectories(file.getParent());
			Files.write(file, new Yaml().dumpAsMap(getConfig()).getBytes("UTF-8"));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static class Config extends LinkedHashMap<String, Object> {

		public Config options() {
			return this;
		}

		public void copyDefaults(boolean copy) {
			if (copy) {
				new Yaml().<Map<String, Object>>load(Config.class.getResourceAsStream("/config.yml")).forEach(this::putIfAbsent);
			}
		}

		public List<String> getStringList(String path) {
			return new ArrayList<>((List<String>) getOrDefault(path, new ArrayList<>()));
		}

		/**
		 * A cast here, so a non-string value throws; Bukkit's returns its text.
		 */
		public String getString(String path) {
			return (String) get(path);
		}

		public void set(String path, Object value) {
			put(path, value);
		}
	}
}
