package me.Cro007.custom;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	/**
	 * Never assigned here, so it stays null.
	 */
	public static main plugin;
	Logger log;

	// ENABLE METHOD
	public void onEnable() {

		// Copies defaults from the bundled config.yml into any missing keys, and saveConfig then
		// writes them to disk.
		getConfig().options().copyDefaults(true);
		saveConfig();

		PluginDescriptionFile pdfFile = this.getDescription();
		log = getLogger();
		log.info(pdfFile.getName() + " has been started! "
				+ "Version v" + pdfFile.getVersion());
	}

	// DISABLE METHOD
	public void onDisable() {
		log.info("CustomLinks has been Disabled!");
	}


	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		// Each command replies with its link from config.yml
		if(commandLabel.equalsIgnoreCase("voting")){
			sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA +"] " + ChatColor.BOLD + ChatColor.AQUA +getConfig().getString("votelink"));
		}


		if(commandLabel.equalsIgnoreCase("facebook")){
			sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA +"] " + ChatColor.BOLD + ChatColor.AQUA + getConfig().getString("facebooklink"));
		}

		if(commandLabel.equalsIgnoreCase("website")){
			sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA +"] " + ChatColor.BOLD + ChatColor.AQUA + getConfig().getString("websitelink"));
		}
		// Returning false makes Bukkit treat every command as failed and show its usage message
		// from plugin.yml, even after the link has been sent.
		return false;
	}






}
