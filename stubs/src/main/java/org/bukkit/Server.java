// Stand-in for the Bukkit API: only what RunAway calls.
package org.bukkit;

import org.bukkit.entity.Player;

public interface Server {
	// The online player of that name, case ignored, else null.
	Player getPlayer(String name);
}
