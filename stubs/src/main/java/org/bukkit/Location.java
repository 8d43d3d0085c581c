// Stand-in for a place in a world.
package org.bukkit;

public class Location {
	final World world = new World();

	public World getWorld() {
		return world;
	}
}
