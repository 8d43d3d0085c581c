/*
 * Plays a configured sound at each joining player's location and offers a /joinsound command to
 * list help, show, set or reload that sound. onEnable first reads a remote text and echoes each
 * line to the console. Only after that read succeeds does it register the join listener, merge
 * default keys into config.yml, save it and cache the message prefix. If the read throws, the
 * exception is printed, no listener is registered and the prefix stays empty. The join handler and
 * the command both read the "sound" key, and "set" checks a name against the Sound enum before
 * saving it.
 */
package com.RalriTo.JoinSound;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class JoinSound extends JavaPlugin implements Listener{
    FileConfiguration config;
    File cfile;
    /**
     * Starts every command reply; static and set only during a successful enable.
     */
    public static String prefix = "";
    Logger log = Logger.getLogger("JoinSound");
    public static String vs = "1";
   
    
	
public void onEnable() { 
	
try{
	
	// Prints the remote version notice; the plugin only starts when this request succeeds.
	URL version = new URL("http://plugins.example/myplugins/version.php");
	try (BufferedReader in = new BufferedReader(new InputStreamReader(version.openStream()))) {
	String inputLine;
	while ((inputLine = in.readLine()) != null) {
		getServer().getConsoleSender().sendMessage(ChatColor.GREEN +   "---------------------------------");
		getServer().getConsoleSender().sendMessage(ChatColor.GREEN +   "[JoinSound] " + inputLine);
		getServer().getConsoleSender().sendMessage(ChatColor.GREEN +   "---------------------------------");
	}
	}
	if (version != null) {
		
		     // Join events reach onPlayerJoin only when this line runs, which needs the remote
		     // read to have succeeded.
		     Bukkit.getServer().getPluginManager().registerEvents(this, this);
		     getServer().getConsoleSender().sendMessage(ChatColor.GREEN +   "---------------------------------");
			 getServer().getConsoleSender().sendMessage(ChatColor.GREEN +   "[JoinSound] " + "Plugin is enable!");
			 getServer().getConsoleSender().sendMessage(ChatColor.GREEN +   "[JoinSound] " + "Author _ExampleAuthor_");
			 getServer().getConsoleSender().sendMessage(ChatColor.GREEN +   "[JoinSound] " + "Version 1.0");
			 getServer().getConsoleSender().sendMessage(ChatColor.GREEN +   "---------------------------------");
			 
			 config = getConfig();
			 String path = "link1";
			 getConfig().addDefault(path, "#1.8 sound id : http://docs.codelanx.com/Bukkit/1.8/org/bukkit/Sound.html");
			 String path2 = "link2";
			 getConfig().addDefault(path2, "#1.12 sound id : https://hub.spigotmc.org/javadocs/spigot/org/bukkit/Sound.html");
			 // copyDefaults(true) followed by saveConfig writes the two link keys into config.yml
			 // and keeps any values already there.
			 getConfig().options().copyDefaults(true);
			 saveConfig();
			 cfile=new File(this.getDataFolder(), "config.yml");
			 // Each & becomes the section sign that the client reads as a formatting code, so "&a"
			 // turns the prefix green.
			 prefix = getConfig().getString("prefix").replace("&", "§");
	}

} 
catch (MalformedURLException me) {
   System.out.println(me);
   
}
catch (IOException ioe) {
   System.out.println(ioe);
     
  }
}

public void onDisable() { 
	 getServer().getConsoleSender().sendMessage(ChatColor.GREEN +   "[JoinSound] " + "Plugin is disable!");
}
 
	
@EventHandler
public void onPlayerJoin(PlayerJoinEvent e) {
	String sound = getConfig().getString("sound");
	// valueOf needs the exact enum constant name and throws IllegalArgumentException on every join
	// when the stored name is not one. The sound plays at volume 1 and pitch 1 at the joiner's
	// position.
	e.getPlayer().getLocation().getWorld().playSound(e.getPlayer().getLocation(), Sound.valueOf(sound), 1, 1);
}
	
@Override
public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
	// Each path returns true, so Bukkit never shows the command's usage text.
	if(cmd.getName().equalsIgnoreCase("joinsound")) {
		if(args.length < 1) {	
		if(!sender.hasPermission("joinsound.admin")) {
			String perm = getConfig().getString("language.perm");
     	    perm = perm.replaceAll("&", "§");
			sender.sendMessage(prefix + perm);
			return true;
		}
		sender.sendMessage(prefix + "list command :");
		sender.sendMessage("/joinsound reload : reload plugin!");
		sender.sendMessage("/joinsound set <sound_id> : set sound id");
		sender.sendMessage("/joinsound sound : see the sound in config");
		return true;
	}
	if(args[0].equalsIgnoreCase("set")) {
		// With "set" alone the error is sent, then execution reaches the permission check and ends
		// at the final return of this branch.
		if (args.length == 1) {
			StringBuilder str = new StringBuilder();
			for (int i = 0; i > args.length; i++) {
				str.append(args[i]);
			}
			sender.sendMessage(prefix + ChatColor.RED + "You need to type a sound.");
		}
        if(!sender.hasPermission("joinsound.set")) {
        	String perm = getConfig().getString("language.perm");
     	    perm = perm.replaceAll("&", "§");
 			sender.sendMessage(prefix + perm);
 			return true;
		}
        
		// Every word after "set" is joined with no separator. For example, "set ENTITY PLAYER"
		// is checked as "ENTITYPLAYER".
		if (args.length > 1) {
			StringBuilder str = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				str.append(args[i]);
			}
			String newsound = str.toString();
			try {
				// Used only as a check; valueOf is case-sensitive, so a lowercase name is rejected
				// here.
				Sound.valueOf(newsound);
			} catch (IllegalArgumentException iae) {
				sender.sendMessage(prefix + ChatColor.RED + "Unknown sound.");
				return true;
			}
			// Saving persists the change, and later joins see it at once because they read
			// getConfig each time.
			getConfig().set("sound", newsound);
			String soundset = getConfig().getString("language.soundset");
			saveConfig();
     	    soundset = soundset.replaceAll("&", "§");
			sender.sendMessage(prefix + soundset + newsound);
			return true;
		}
		return true;
	}
	// Reload needs exactly one argument, the lowercase word "reload" and a player sender; from the
	// console, "reload" falls through to the final return with no reply.
	if ((args.length == 1) && (args[0].equals("reload")) && (sender instanceof Player)) {
			if (!sender.hasPermission("joinsound.reload")) {
				String perm = getConfig().getString("language.perm");
	     	    perm = perm.replaceAll("&", "§");
				sender.sendMessage(prefix + perm);
				return true;
			}
		    // The prefix keeps the value cached at enable even after this re-read.
		    reloadConfig();
		    sender.sendMessage(prefix + ChatColor.GREEN + "reloaded!");
		} else if (args[0].equalsIgnoreCase("sound")) {
			if (!sender.hasPermission("joinsound.sound")) {
				String perm = getConfig().getString("language.perm");
	     	    perm = perm.replaceAll("&", "§");
				sender.sendMessage(prefix + perm);
				return true;
			}
			String sound = getConfig().getString("sound");
			// Read from the "joinsound.sc" key and sent as the label before the sound name.
			String sc = getConfig().getString("joinsound.sc");
     	    sound = sound.replaceAll("&", "§");
			sender.sendMessage(prefix + sc + sound);
			return true;
			}
	}
	// Reached for unmatched subcommands and after a reload, with no further message.
	return true;
}
}
