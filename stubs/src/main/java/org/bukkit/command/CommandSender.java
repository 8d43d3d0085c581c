// Stand-in for whoever sends a command: a name and permissions, "*" for all; prints what it is sent.
package org.bukkit.command;

import java.util.Arrays;
import java.util.List;

public class CommandSender {
	final String name;
	final List<String> permissions;

	public CommandSender(String name, String... permissions) {
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission) || permissions.contains("*");
	}
}
