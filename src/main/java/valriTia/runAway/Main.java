package valriTia.runAway;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin entry point. It handles the /ra command with its help, reload and run subcommands.
 */
public class Main extends JavaPlugin {
	PluginDescriptionFile descFile;
	//Strings
	public String logo;
	public String left;
	public String right;
	public String noPermissions;
	//Objects
	public Player target;
	@Override
	public void onEnable() {
		// setUp has to run first, because descFile is read on the next lines.
		setUp();
		//Send Message to Console that the plugin started successfully.
		System.out.println("[" + descFile.getName() + "] Sucsessfully enabled");
		System.out.println("[" + descFile.getName() + "] Version " + descFile.getVersion() + " by " + descFile.getAuthors() + ".");
	}
	@Override
	public void onDisable() {
		//Send Message to Console that the plugin stopped successfully.
		System.out.println("[" + descFile.getName() + "] Sucsessfully disabled");
	}
	private void setUp() {
		descFile = this.getDescription();
		//Logo Strings
		logo = ChatColor.GREEN + "[" + ChatColor.YELLOW + "RunAway" + ChatColor.GREEN + "]:" + ChatColor.GRAY + " ";
		// left and right wrap a list number in green brackets, e.g. "[1]".
		left = ChatColor.GREEN + "[" + ChatColor.WHITE;
		right = ChatColor.GREEN + "]" + ChatColor.GRAY;
		noPermissions = ChatColor.RED + "You don't have the permission to use this command!";
	}
	/**
	 * Returning false makes Bukkit also show the command's usage text from plugin.yml.
	 */
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
		//You can only use this command (There not player) if you use /ra or if you use /ra run <SPEED> <PlAYER>.
		if(!(sender instanceof Player) && !(label.equalsIgnoreCase("ra")) && (!(args[0].equalsIgnoreCase("help")) || !(args[0].equalsIgnoreCase("reload")))) {
			sender.sendMessage(logo + ChatColor.WHITE + "ra run <SPEED> <PLAYER>");
			return false;
			//You have to use "/ra" to use this command!
		}else if(label.equalsIgnoreCase("ra")) {
			//if you dont specifie a /ra subcommand.
			if(args.length == 0) {
				sender.sendMessage(logo + ChatColor.GOLD + "If you need help with the commands type '/ra help'.");
				return false;
			}
			//if you specifie a /ra subcommand.
			else if(args.length == 1) {
				//if there's not PLAYER.
				if(!(sender instanceof Player) && (args[0].equalsIgnoreCase("run"))) {
					//but you're tying to run a playerless command.
					sender.sendMessage(logo + ChatColor.WHITE + "ra run <SPEED> <PLAYER>");
					return false;
				}
				//If you subcommand is 'help',
				else if(args[0].equalsIgnoreCase("help")) {
					//and you don't have permissions,
					if(!sender.hasPermission("ra.commands.help")) {
						//you can't!
						sender.sendMessage(logo + noPermissions);
						return false;
					//and you have permissions,
					}else {
						//print a list of all commands from this plugin.
						listAllCommands(sender);
						return true;
					}
				//If you subcommand is 'reload',
				}else if(args[0].equalsIgnoreCase("reload")) {
					//and you don't have permissions,
					if(!sender.hasPermission("ra.commands.reload")) {
						//you can't!
						sender.sendMessage(logo + noPermissions);
						return false;
					}else {
						//reload the plugin and tells it to you.
						this.onEnable();
						// Calling onEnable re-runs setUp, rebuilding descFile and the prefix
						// strings, and prints the enable lines to the console again.
						sender.sendMessage(logo + ChatColor.DARK_GREEN + "Plugin Reloaded !");
						return true;
					}
				} else if(args.length > 1) {
					sender.sendMessage(logo + ChatColor.GOLD + "If you need help with the commands type '/ra help'.");
				}
			//If you have a /ra subcommand and 1 argument.
			} else if(args.length == 2) {
				//Everything tied in the block below are tied to player specific commands.
				if(!(sender instanceof Player) && args.length < 3) {
					//if there is no PLAYER, you're trying to use an unplayer safe comand.
					sender.sendMessage(logo + ChatColor.WHITE + "ra run <SPEED> <PLAYER>");
					return false;
				}
				// With two arguments the speed always applies to the sender; this cast depends on
				// the check above returning for non-players.
				target = (Player) sender;
				//if you use 'run' as a subcommand,
				if(args[0].equalsIgnoreCase("run")) {
					//you need permissions!
					if(!sender.hasPermission("ra.run")) {
						sender.sendMessage(logo + noPermissions);
						return false;
					//if you using the permallous 'default',
					}else if(args[1].equalsIgnoreCase("default")){
						//run with the minecraft defaultspeed.
						target.setWalkSpeed(0.2F);
						sender.sendMessage(logo + "Your walkspeed has been changed to default.");
						return true;
					//you can only use a playerspeed between 1 and 10.
					}else {
						try {
							// Decimals such as "2.5" parse; text that isn't a number throws
							// NumberFormatException, caught below. "NaN" parses but fails both
							// bounds, so it gets the range message.
							float speed = Float.valueOf(args[1]);
							// Both bounds are inclusive, so 0 and 10 are accepted.
							if(speed >= 0 && speed <= 10) {
							// Dividing by 10 maps the accepted 0–10 input onto the walk-speed
							// scale, e.g. 2 becomes 0.2, the same value the 'default' option
							// sets, and 10 becomes 1.0.
							speed = (speed / 10);
							target.setWalkSpeed(speed);
							// Shows the typed value, not the scaled speed.
							sender.sendMessage(logo + "Your walkspeed has been changed to " + args[1] + ".");
							return true;
							}else {
								sender.sendMessage(logo + "You can only use a number between 1 and 10.");
								return false;
							}
						}catch(NumberFormatException e) {
							sender.sendMessage(logo + "A number is required!");
							return false;
						}
					}
				}
			}
			if(args.length >= 3) {
				//Everything tied in the block below are tied to player specific commands.
				if(!(sender instanceof Player) && args[2] == null) {
					//if there is no PLAYER, you're trying to use an unplayer safe comand.
					sender.sendMessage(logo + ChatColor.WHITE + "ra run <SPEED> <PLAYER>");
					return false;
				}
				// The target is null when no online player matches args[2]; the run branch below
				// checks for that before setting the speed.
				target = Bukkit.getServer().getPlayer(args[2]);
			}
			//If you use 'run' as a subcommand,
			if(args.length > 1 && args[0].equalsIgnoreCase("run")) {
				//you need permissions!
				if(!sender.hasPermission("ra.run")) {
					sender.sendMessage(logo + noPermissions);
					return false;
				} else if(args[1].equalsIgnoreCase("default")) {
					if(target == null) {
						//the player is not online.
						sender.sendMessage(args[2] + " is not online!");
						return false;
					//make the player walk with the default speed.
					}else {
						// Unlike the two-argument form, no message is sent back here.
						target.setWalkSpeed(0.2F);
						return true;
					}
					//MAKE THE PLAYER WALK WITH THE CHOSED SPEED...PRINT SPEED AND WHICH PLAYER.
				}else {
					try {
						float speed = Float.valueOf(args[1]);
						if(speed >= 0 && speed <= 10) {
							if(target == null) {
								//the player is not online.
								sender.sendMessage(args[2] + " is not online!");
								return false;
							}
							speed = (speed / 10);
							target.setWalkSpeed(speed);
							// This echoes the typed value, not the scaled one, so "5" is shown
							// rather than 0.5.
							sender.sendMessage(logo + args[2] + " is now running with a speed of " + args[1] + ".");
							return true;
						}else {
							sender.sendMessage(logo + "You can only use a number between 1 and 10.");
							return false;
						}
					}catch(NumberFormatException e) {
						sender.sendMessage(logo + "A number is required!");
						return false;
					}
				}
			}
		}
		return false;
	}
	private void listAllCommands(CommandSender sender) {
		sender.sendMessage(logo + ChatColor.DARK_GREEN + "--------- Command List ---------");
		sender.sendMessage(left + "1" + right + " /ra help: Prints you the commands of this plugin");
		sender.sendMessage(left + "2" + right + " /ra reload: Reloads the plugin.");
		sender.sendMessage(left + "3" + right + " /ra run <SPEED> [PLAYER]: Make you or a player run faster.");
		sender.sendMessage(left + "4" + right + " /ra run default [PLAYER]: Make you or a player run with default speed.");
	}
}
