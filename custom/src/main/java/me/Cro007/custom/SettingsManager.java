/*
 * Keeps one shared handle on the plug-in's data.yml. setup must run first, to bind the plug-in and
 * load the file. getData then exposes that in-memory configuration, and saveData writes it back,
 * logging a failed write instead of throwing.
 */
package me.Cro007.custom;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SettingsManager {

	static SettingsManager instance = new SettingsManager();
	main plugin;
	File dfile;
	FileConfiguration data;
	
	public static SettingsManager getInstance(){
		return instance;
	}
	
	public void setup(main p){
		plugin = p;
		dfile = new File(p.getDataFolder(), "data.yml");
		data = YamlConfiguration.loadConfiguration(dfile);
	}
	
	public FileConfiguration getData(){
		return data;
	}
	
	public void saveData(){
		try {
			data.save(dfile);
		} catch (IOException e) {
			plugin.getLogger().severe("Could not save data.yml: " + e);
		}
	}
}
