/*
 * Runs the plugin's /ra command through the server and checks both what it prints to standard
 * output and what each sender is sent. Before every test, start() redirects standard output, loads
 * the plugin from target/classes (so compiled classes and plugin.yml must be there) and joins
 * Steve without op rights. The helpers console and steve clear that sender's list first, so a
 * returned list holds only the replies to that one line.
 */
package valriTia.runAway;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

// Loads the plugin through the stand-in server, as the start does: plugin.yml, then the main class.
class MainTest {
	static final String USAGE = "/ra help | reload | run <SPEED> [PLAYER]";
	static final String REFUSED = "[RunAway]: You don't have the permission to use this command!";
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	StandInServer server;
	StandInServer.OnlinePlayer steve;

	@BeforeEach
	void start() throws Exception {
		// Set before the server is built so the lines printed by onEnable already land in out.
		System.setOut(new PrintStream(out, true));
		server = new StandInServer(new File("target/classes"));
		server.read("join Steve");
		// Lookup ignores case, so "steve" finds the player who joined as Steve.
		steve = server.getPlayer("steve");
	}

	List<String> console(String line) {
		server.console.messages.clear();
		server.read(line);
		// This is the live list, which the next call clears, so assert on it before sending again.
		return server.console.messages;
	}

	List<String> steve(String command) {
		steve.messages.clear();
		server.read("as Steve " + command);
		return steve.messages;
	}

	@Test
	void enableAndDisablePrintToConsole() {
		// out already holds the two enable lines from start(); disabling adds the third.
		server.plugin.onDisable();
		assertEquals(List.of("[RunAway] Sucsessfully enabled", "[RunAway] Version 1.0 by [valriTia].",
				"[RunAway] Sucsessfully disabled"), out.toString().lines().toList());
	}

	@Test
	void raAloneGivesHintAndUsage() {
		assertEquals(List.of("[RunAway]: If you need help with the commands type '/ra help'.", USAGE), console("ra"));
	}

	@Test
	void helpListsCommandsNumberedOneToFour() {
		List<String> lines = console("ra help");
		assertEquals("[RunAway]: --------- Command List ---------", lines.get(0));
		for(int i = 1; i <= 4; i++) {
			// Compares the first seven characters, e.g. "[3] /ra", so each of these lines must be
			// at least that long.
			assertEquals("[" + i + "] /ra", lines.get(i).substring(0, 7));
		}
	}

	@Test
	void reloadReenables() {
		assertEquals(List.of("[RunAway]: Plugin Reloaded !"), console("ra reload"));
		// One enable line comes from start() and one from the reload.
		assertEquals(2, out.toString().lines().filter("[RunAway] Sucsessfully enabled"::equals).count());
	}

	@Test
	void helpAndReloadRefusePlayersWithoutPermission() {
		// Steve is not op, so the server denies every permission; USAGE follows because onCommand
		// returned false.
		assertEquals(List.of(REFUSED, USAGE), steve("ra help"));
		assertEquals(List.of(REFUSED, USAGE), steve("ra reload"));
		assertEquals(List.of(REFUSED, USAGE), steve("ra run 5"));
	}

	@Test
	void runSetsOwnSpeed() {
		server.read("op Steve");
		assertEquals(List.of(USAGE), steve("ra run"));
		assertEquals(List.of("[RunAway]: Your walkspeed has been changed to 5."), steve("ra run 5"));
		// Speed 5 becomes 0.5F (and 3 becomes 0.3F below), and "default" restores the starting
		// 0.2F.
		assertEquals(0.5F, steve.walkSpeed);
		assertEquals(List.of("[RunAway]: A number is required!", USAGE), steve("ra run abc"));
		assertEquals(List.of("[RunAway]: You can only use a number between 1 and 10.", USAGE), steve("ra run 11"));
		assertEquals(0.5F, steve.walkSpeed);
		steve("ra run default");
		assertEquals(0.2F, steve.walkSpeed);
		assertEquals(List.of("[RunAway]: ra run <SPEED> <PLAYER>", USAGE), console("ra run 5"));
	}

	@Test
	void runSetsAnotherPlayersSpeedFromConsole() {
		assertEquals(List.of("[RunAway]: Steve is now running with a speed of 5."), console("ra run 5 Steve"));
		assertEquals(0.5F, steve.walkSpeed);
		console("ra run default Steve");
		assertEquals(0.2F, steve.walkSpeed);
		server.read("join Alex");
		// The word after the player name is ignored: only Alex changes.
		console("ra run 3 Alex extra");
		assertEquals(0.3F, server.getPlayer("Alex").walkSpeed);
		assertEquals(0.2F, steve.walkSpeed);
		assertEquals(List.of("Bob is not online!", USAGE), console("ra run 5 Bob"));
	}
}
