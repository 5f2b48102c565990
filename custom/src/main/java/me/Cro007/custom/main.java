/*
 * A Bukkit plugin that answers chat commands with links. Fixed links come from config.yml, and
 * named links are kept in a separate data store reached through the SettingsManager singleton
 * under keys "links.<name>". onEnable must run first: it connects that store to this plugin,
 * writes default config values, starts Metrics and can check for updates. onCommand then picks its
 * reply from the command label or the command name, and the setlink, link and dellink branches
 * read and write the shared data store.
 */
package me.Cro007.custom;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin{

	public static main plugin;
	protected UpdateChecker updatechecker;
	
	/**
	 * The singleton is fetched when the plugin object is built but only works once setup(this) has
	 * run in onEnable, so every getData or saveData call in onCommand depends on that order.
	 */
	SettingsManager settings = SettingsManager.getInstance();
	Logger log;
	File cfile;
	FileConfiguration config;
	
	// ENABLE METHOD
	public void onEnable(){
		// This runs before anything else so that the data store exists before any command can
		// reach it.
		settings.setup(this);
		// copyDefaults(true) followed by saveConfig writes any keys missing from config.yml on
		// disk, such as votelink, using the defaults from the config bundled with the plugin.
		this.getConfig().options().copyDefaults(true);
	    this.saveConfig();
		 PluginDescriptionFile pdfFile = this.getDescription();
		  // The logger is stored in a field because onDisable uses it to log the shutdown.
		  log = this.getLogger();
		  log.info(pdfFile.getName() + " has been started! Version v" + pdfFile.getVersion() );
		  try {
		        // An IOException from Metrics is dropped, so startup goes on without metrics.
		        Metrics metrics = new Metrics(this);
		        metrics.start();
		    } catch (IOException e) {}
		  cfile = new File(getDataFolder(), "config.yml");
		  updatechecker = new UpdateChecker(this, "http://dev.bukkit.org/server-mods/customlinks/files.rss");
	      // Only the exact string "true" turns the check on; a missing key gives the default "",
	      // so no check is made.
	      if (this.getConfig().getString("updatechecker", "").equals("true"))
	      {
	          if (updatechecker.updateNeeded())
	          {
	              // getVersion and getLink are read only after updateNeeded has run.
	              log.info("A new version is available " + updatechecker.getVersion());
	              log.info("Get it from: " + updatechecker.getLink());
	          }
	      }
	}
	
	// DISABLE METHOD
	public void onDisable(){
		
		log.info("CustomLinks has been Disabled!");
		
	}
	
	@Override
	  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	  {
	    // Each command replies with its link from config.yml
	    if (commandLabel.equalsIgnoreCase("voting")) {
	      // If the key is missing from config.yml, getString returns null and string concatenation
	      // prints the word "null" after the prefix.
	      sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA + "] " + ChatColor.BOLD + ChatColor.AQUA + this.getConfig().getString("votelink"));
	    }
	    
	    if (commandLabel.equalsIgnoreCase("facebook")) {
		      sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA + "] " + ChatColor.BOLD + ChatColor.AQUA + this.getConfig().getString("facebooklink"));
		    }
	    
	    if (commandLabel.equalsIgnoreCase("twitter")) {
		      sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA + "] " + ChatColor.BOLD + ChatColor.AQUA + this.getConfig().getString("twitterlink"));
		    }

    
    if (commandLabel.equalsIgnoreCase("website")) {
	      sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA + "] " + ChatColor.BOLD + ChatColor.AQUA + this.getConfig().getString("websitelink"));
	    }
    
    if (commandLabel.equalsIgnoreCase("youtube")) {
	      sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA + "] " + ChatColor.BOLD + ChatColor.AQUA + this.getConfig().getString("youtubelink"));
	    }
    
    if (commandLabel.equalsIgnoreCase("donate")) {
	      sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA + "] " + ChatColor.BOLD + ChatColor.AQUA + this.getConfig().getString("donatelink"));
	    }
    
    if (commandLabel.equalsIgnoreCase("servermap")) {
	      sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA + "] " + ChatColor.BOLD + ChatColor.AQUA + this.getConfig().getString("servermaplink"));
	    }
    
    if (commandLabel.equalsIgnoreCase("cl")) {
    	
	      sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA + "] " + ChatColor.RED + "You mean /clhelp!");
	      // Returning false makes Bukkit also send the command's usage text from plugin.yml.
	      return false;
	    }
    if (commandLabel.equalsIgnoreCase("clinfo")) {
        sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA + "] ");
        sender.sendMessage(ChatColor.RED + "_____________________");
        sender.sendMessage(ChatColor.RED + "*" + ChatColor.GREEN + "This plugin is made by ExampleDev," + ChatColor.RED + " version " + this.getDescription().getVersion());
        sender.sendMessage(ChatColor.RED + "*" + ChatColor.GREEN + "dev.bukkit.org/server-mods/customlinks/");
        sender.sendMessage(ChatColor.RED + "*" + ChatColor.GREEN + "House Progressive Music Producer (ExampleDev) :" + ChatColor.RED + " www.producer.example");
        return false;
      }
    
    if (commandLabel.equalsIgnoreCase("clhelp")) {
	      sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA + "] " + ChatColor.GREEN + "/clinfo");
	      sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA + "] " + ChatColor.GREEN + "/facebook");
	      sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA + "] " + ChatColor.GREEN + "/website");
	      sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA + "] " + ChatColor.GREEN + "/voting");
	      sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA + "] " + ChatColor.GREEN + "/twitter");
	      sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA + "] " + ChatColor.GREEN + "/youtube");
	      sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA + "] " + ChatColor.GREEN + "/donate");
	      sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA + "] " + ChatColor.GREEN + "/servermap");
	      sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA + "] " + ChatColor.GREEN + "/link");
	      return true;
	    }
    
    if (commandLabel.equalsIgnoreCase("clreload")) {
    	this.getConfig().options().copyDefaults(true);
		// reloadConfig reads config.yml from disk again, so edits made to the file while the
		// server runs take effect; links in the separate data store are not affected.
		this.reloadConfig();
		sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA + "] " + ChatColor.GREEN + "Reloaded CustomLinks config!");
    }
    
    // From here on, the branches match cmd.getName(), so any alias of these commands reaches them.
    if (cmd.getName().equalsIgnoreCase("setlink")){
		if (args.length == 0){    
	      sender.sendMessage(ChatColor.RED + "Usage: /setlink <name> <link>");
	      return true;
	      }
		// Only args[1] is stored, so a link typed with spaces keeps just its first word, and any
		// further arguments are ignored.
		if (args.length == 1){
			sender.sendMessage(ChatColor.RED + "Usage: /setlink <name> <link>");
			return true;
			}
		// An existing name is never overwritten; to replace a link, remove it with /dellink and
		// set it again. A dot in the name nests the path, for example "a.b" is stored as
		// links.a.b.
		if(settings.getData().getString("links."+args[0]) != null){
			sender.sendMessage(ChatColor.RED + "Link already exists!");
			return true;
			}
		
		settings.getData().set("links."+args[0], args[1]);
		// Saving right after set writes the new link to disk, so it survives a restart.
		settings.saveData();
		sender.sendMessage(ChatColor.GREEN + "Set link " + args[1] + "!");
}
    
    if (cmd.getName().equalsIgnoreCase("link")){
    	if (args.length == 0){    
  	      sender.sendMessage(ChatColor.RED + "Usage: /link <name>!");
  	      return true;
  	      }
    	// A null result means no value exists at links.<name>, so the reply is an error instead of
    	// a link.
    	if(settings.getData().getString("links."+args[0]) == null){
    		sender.sendMessage(ChatColor.RED + "Link " + args[0] + " does not exist!");
    		return true;
    	}
    	else {
    		
    		String link = settings.getData().getString("links."+args[0]);
    		
    		if(link != null)
    		{
    		sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "CustomLinks" + ChatColor.AQUA + "] " + ChatColor.BOLD + ChatColor.AQUA + link);
    		}
    	return true;
    }
    }
    if (cmd.getName().equalsIgnoreCase("dellink")){
  		    	if (args.length == 0){    
  			  	      sender.sendMessage(ChatColor.RED + "Usage: /dellink <name>!");
  			  	      return true;}
    		    	if(settings.getData().getString("links."+args[0]) == null){
    			    		sender.sendMessage(ChatColor.RED + "Link " + args[0] + " does not exist!");
    			    		return true;}
    		    	else {
    		    		// Setting the path to null removes the key, and saveData writes the
    		    		// removal to disk.
    		    		settings.getData().set("links."+args[0], null);
    		    		settings.saveData();
    		    		sender.sendMessage(ChatColor.GREEN + "Removed link " + args[0] + "!");}
    		    	return true;
    	}
	  // Any other command returns true, so Bukkit never shows its usage text for them.
	  return true;
	  }
}
