// Stand-in for the type of an event listener.
package org.bukkit.event;

public interface Listener {
}
