// Stand-in for a Minecraft server: loads one plugin jar and reads console lines, with no world or network.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server {
	public final Sender console = new Sender(null, true);
	public final JavaPlugin plugin;
	private final Map<String, OnlinePlayer> players = new HashMap<>();

	// Reads plugin.yml from the jar (or classes folder), creates its main class, hands it the description and enables it.
	public StandInServer(File jar) throws Exception {
		Bukkit.setServer(this);
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		PluginDescriptionFile description;
		try(InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.setDescription(description);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.read(line);
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
		server.plugin.onDisable();
	}

	// One console line: join NAME, op NAME, as NAME COMMAND, or a console command.
	public void read(String line) {
		String[] words = line.trim().split(" +", 3);
		if(words[0].equals("join")) {
			players.put(words[1].toLowerCase(), new OnlinePlayer(words[1]));
		}else if(words[0].equals("op")) {
			getPlayer(words[1]).op = true;
		}else if(words[0].equals("as")) {
			dispatch(getPlayer(words[1]), words[2]);
		}else {
			dispatch(console, line);
		}
	}

	// Passes a typed command to the plugin that declares it, and sends its usage when onCommand returns false.
	private void dispatch(CommandSender sender, String typed) {
		String[] words = typed.trim().split(" +");
		Map<String, Object> command = plugin.getDescription().getCommands().get(words[0].toLowerCase());
		if(command == null) {
			sender.sendMessage("Unknown command");
		}else if(!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(String.valueOf(command.get("usage")));
		}
	}

	@Override
	public OnlinePlayer getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	// The console (no name) or a player: prints each message without colour codes and keeps it.
	public static class Sender implements CommandSender {
		public final List<String> messages = new ArrayList<>();
		final String name;
		boolean op;

		Sender(String name, boolean op) {
			this.name = name;
			this.op = op;
		}

		@Override
		public void sendMessage(String message) {
			message = message.replaceAll("\u00a7.", "");
			messages.add(message);
			System.out.println(name == null ? message : "[" + name + "] " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return op;
		}
	}

	public static class OnlinePlayer extends Sender implements Player {
		public float walkSpeed = 0.2F;

		OnlinePlayer(String name) {
			super(name, false);
		}

		@Override
		public void setWalkSpeed(float value) {
			walkSpeed = value;
			System.out.println(name + " walks at " + value);
		}
	}
}
