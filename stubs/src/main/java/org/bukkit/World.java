// Stand-in for a world: prints the sound it plays.
package org.bukkit;

public class World {
	/**
	 * Location, volume and pitch are ignored here, unlike in Bukkit.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[World] plays " + sound);
	}
}
