// Stand-in for the server's sounds: a few of their names.
package org.bukkit;

public enum Sound {
	LEVEL_UP, NOTE_PLING, CLICK
}
