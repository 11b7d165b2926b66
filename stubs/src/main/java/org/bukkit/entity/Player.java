// Stand-in for the Bukkit API: only what RunAway calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	void setWalkSpeed(float value);
}
