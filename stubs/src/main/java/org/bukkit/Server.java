// Stand-in for the Minecraft server: enables the plug-in that plugin.yml names and runs console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final PluginManager pluginManager = new PluginManager();
	final CommandSender console = new CommandSender("Console", "*");
	final Map<String, Player> players = new HashMap<>();
	final JavaPlugin plugin;

	public Server() throws ReflectiveOperationException {
		Bukkit.server = this;
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml")));
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public void console(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ");
		if (words[0].equals("join")) {
			Player player = new Player(words[1], Arrays.copyOfRange(words, 2, words.length));
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
			return;
		}
		CommandSender sender = console;
		if (words[0].endsWith(":")) {
			sender = players.get(words[0].replace(":", ""));
			words = Arrays.copyOfRange(words, 1, words.length);
		}
		// Every line goes to the one plug-in's onCommand whatever its first word, unlike Bukkit,
		// which routes only commands a plug-in declares in plugin.yml.
		plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			server.console(line);
		}
		server.plugin.onDisable();
	}
}
