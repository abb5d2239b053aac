/*
 * Runs the plugin through the stub Bukkit server, one server per test. Each test feeds lines of
 * the form "name> text" on standard input, where a leading slash marks a command, and matches the
 * captured standard output against a pattern.
 */
package fr.norsalix.anticurse;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.junit.Test;

public class AntiCurseTest {

	Path file = Paths.get("plugins/AntiCurse/config.yml");

	String run(String lines) throws Exception {
		// Starts each run from the bundled defaults, so chat() can check that the plugin writes
		// the file.
		Files.deleteIfExists(file);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out));
		// main returns once standard input runs dry, after every given line is handled.
		Bukkit.main(null);
		return out.toString();
	}

	@Test
	public void chat() throws Exception {
		assertTrue(run("Steve> heck HECK\nAlex> hi\n").matches("\\[to Steve] .*Mind your language\n<Alex> hi\n") && Files.exists(file));
	}

	@Test
	public void info() throws Exception {
		assertTrue(run("Steve> /ac\nCONSOLE> /ac\n").matches("(?s).*Steve.*You don't.*CONSOLE.*/ac reload.*"));
	}

	@Test
	public void add() throws Exception {
		assertTrue(run("CONSOLE> /ac add\nCONSOLE> /ac add Frak\nSteve> frak\n").matches("(?s).*Usage.*Mind your language\n"));
	}

	@Test
	public void remove() throws Exception {
		String add = "CONSOLE> /ac add frak\n", remove = "CONSOLE> /ac remove frak\n";
		// Frak must pass once it is removed, and the second remove must report it missing.
		assertTrue(run(add + add + remove + "Steve> frak\n" + remove).matches("(?s).*<Steve> frak\n.*not in the list\n"));
	}

	@Test
	public void reload() throws Exception {
		AntiCurse plugin = new AntiCurse();
		// Saving loads the config first, so Message reads new only if the reload command rereads
		// the file.
		plugin.saveConfig();
		Files.write(file, "Message: new\n".getBytes());
		plugin.onCommand(new CommandSender("CONSOLE"), new Command("ac"), "ac", new String[] {"reload"});
		assertEquals("new", plugin.getConfig().getString("Message"));
	}
}
