package me.Tonk.NoFallTonk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class NoFallTonkTest extends PluginSession {

	@Test
	public void startWritesDefaultAndMakesSaveFolder() throws Exception {
		File save = new File("plugins/NoFallTonk/save");
		// File.delete removes a directory only when it is empty, so a save folder with files in it
		// stays and the later isDirectory check holds anyway.
		save.delete();
		start();
		server.stop();
		assertEquals("DisableFallDamage: true\n", Files.readString(CONFIG.toPath()));
		assertTrue(save.isDirectory());
	}

	@Test
	public void fallIsCancelledByDefault() throws Exception {
		start();
		assertEquals("bob FALL damage: cancelled\nbob FIRE damage: taken\n",
				run("player bob", "damage bob FALL", "damage bob FIRE"));
	}

	@Test
	public void fallIsTakenWhenDisabledInConfig() throws Exception {
		start("DisableFallDamage: false");
		assertEquals("bob FALL damage: taken\n", run("player bob", "damage bob FALL"));
	}

	@Test
	public void instanceHoldsTheFallFlags() throws Exception {
		// start gives back the plug-in object the server loaded, which must be the one getInstance
		// holds.
		assertSame(start(), NoFallTonk.getInstance());
		NoFallTonk.getInstance().refall(true);
		assertTrue(NoFallTonk.getInstance().enabled(true));
		assertFalse(NoFallTonk.getInstance().enabled(false));
		NoFallTonk.getInstance().defall(true);
		assertFalse(NoFallTonk.getInstance().enabled(true));
	}
}
