// Stand-in for a joined player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	final Location location = new Location();

	public Player(String name, String... permissions) {
		super(name, permissions);
	}

	public Location getLocation() {
		return location;
	}
}
