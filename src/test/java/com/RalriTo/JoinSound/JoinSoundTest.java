/*
 * Drives the JoinSound plug-in through the stub Server with console lines, then checks captured
 * standard output and the config.yml on disk. Before each test the saved file is deleted, and a
 * local HTTP stub that answers with a fixed notice is set as the HTTP proxy, so plain-HTTP
 * requests made through the JDK reach it.
 */
package com.RalriTo.JoinSound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.regex.Pattern;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;
import stubs.VersionServer;

public class JoinSoundTest {
	final File configFile = new File("plugins/JoinSound/config.yml");
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	HttpServer versionServer;

	@Before
	public void setUp() throws Exception {
		// With no saved file, the stub JavaPlugin falls back to the bundled config.yml.
		configFile.delete();
		versionServer = VersionServer.start(0, "Version 1.0 is the newest.");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + versionServer.getAddress().getPort());
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	String output() throws Exception {
		return out.toString("UTF-8");
	}

	int count(String text) throws Exception {
		// Limit -1 keeps trailing empty parts, so a match at the very end still counts: "a x x"
		// split on "x" gives three parts, so two matches.
		return output().split(Pattern.quote(text), -1).length - 1;
	}

	String config() throws Exception {
		return new String(Files.readAllBytes(configFile.toPath()), "UTF-8");
	}

	@Test
	public void startPrintsTheNoticeWritesTheConfigAndPlaysTheSoundOnceOnJoin() throws Exception {
		// Server.main runs this one line, then reaches end of input and disables the plug-in.
		System.setIn(new ByteArrayInputStream("join Alex\n".getBytes("UTF-8")));
		Server.main(new String[0]);
		assertTrue(output().contains("[JoinSound] Version 1.0 is the newest."));
		assertTrue(config().contains("link1: '#1.8 sound id"));
		assertTrue(config().contains("sound: LEVEL_UP"));
		assertEquals(1, count("plays LEVEL_UP"));
		assertTrue(output().endsWith("[JoinSound] Plugin is disable!\n"));
	}

	@Test
	public void startWithoutTheVersionServerRegistersNothing() throws Exception {
		// With the proxy refusing connections, enabling is expected to stop: nothing is registered
		// and no file is saved.
		versionServer.stop(0);
		new Server().console("join Alex");
		assertTrue(output().contains("ConnectException"));
		assertFalse(output().contains("plays"));
		assertFalse(configFile.exists());
	}

	@Test
	public void commandsAnswerEachBehindItsPermission() throws Exception {
		Server server = new Server();
		server.console("joinsound");
		// Bob joins with no permissions, so each of the four commands below is refused.
		server.console("join Bob");
		for (String command : new String[] {"", " set CLICK", " sound", " reload"}) {
			server.console("Bob: joinsound" + command);
		}
		server.console("joinsound set");
		server.console("joinsound set NOTE_PLING");
		// The test expects lower-case level_up to be refused, which leaves NOTE_PLING in place.
		server.console("joinsound set level_up");
		server.console("join Carl");
		server.console("joinsound sound");
		assertTrue(output().contains("§6[JoinSound] list command :"));
		assertEquals(4, count("[Bob] §6[JoinSound] §cYou do not have permission!"));
		assertTrue(output().contains("§6[JoinSound] §cYou need to type a sound."));
		assertTrue(output().endsWith("[Console] §6[JoinSound] §aSound set to NOTE_PLING\n[Console] §6[JoinSound] §cUnknown sound.\n[World] plays NOTE_PLING\n[Console] §6[JoinSound] Join sound: NOTE_PLING\n"));
		assertTrue(config().contains("sound: NOTE_PLING"));
	}

	@Test
	public void reloadFromAPermittedPlayerReadsTheEditedFile() throws Exception {
		Server server = new Server();
		// This works because enabling in the constructor above already saved the file.
		Files.write(configFile.toPath(), config().replace("LEVEL_UP", "CLICK").getBytes("UTF-8"));
		// The console's reload is expected to do nothing: no reloaded! appears and LEVEL_UP still
		// plays.
		server.console("joinsound reload");
		server.console("join Alex joinsound.reload");
		assertEquals(0, count("reloaded!"));
		assertEquals(1, count("plays LEVEL_UP"));
		server.console("Alex: joinsound reload");
		server.console("join Bob");
		assertTrue(output().endsWith("[Alex] §6[JoinSound] §areloaded!\n[World] plays CLICK\n"));
	}
}
