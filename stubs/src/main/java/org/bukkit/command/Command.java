// Stand-in for the Bukkit API: RunAway receives a Command and calls nothing on it.
package org.bukkit.command;

public class Command {
}
