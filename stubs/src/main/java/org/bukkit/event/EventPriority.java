// Stand-in for the server API's event handler priorities.
package org.bukkit.event;

public enum EventPriority {
	NORMAL, HIGH
}
