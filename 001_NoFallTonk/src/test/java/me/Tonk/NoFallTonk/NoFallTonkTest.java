package me.Tonk.NoFallTonk;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;

import org.junit.Test;

public class NoFallTonkTest extends PluginSession {

	@Test
	public void startWritesDefaultsAndKeepsSetValue() throws Exception {
		start("AutoDisableFallDamage: false");
		server.stop();
		// Read once stop has disabled the plug-in: the set false survives and UsePermissions is
		// added after it.
		assertEquals("AutoDisableFallDamage: false\nUsePermissions: false\n", Files.readString(CONFIG.toPath()));
	}

	@Test
	public void fallIsCancelledByDefault() throws Exception {
		start();
		assertEquals("bob FALL damage: cancelled\nbob FIRE damage: taken\n",
				run("player bob", "damage bob FALL", "damage bob FIRE"));
	}

	@Test
	public void allowPermissionCancelsFall() throws Exception {
		start("AutoDisableFallDamage: false", "UsePermissions: true");
		assertEquals("amy FALL damage: cancelled\nbob FALL damage: taken\n",
				run("player amy NoFallTonk.Allow", "player bob", "damage amy FALL", "damage bob FALL"));
	}

	@Test
	public void reloadNeedsPermissionAndReadsEditedConfig() throws Exception {
		start();
		Files.writeString(CONFIG.toPath(), "AutoDisableFallDamage: false\n");
		// The console's own nfreload adds no line, and bob's fall is taken because the reload
		// picked up the edited false.
		assertEquals("[amy] §9[NoFallTonk] §aReloaded\n[bob] §9[NoFallTonk] §cNo Permission!\nbob FALL damage: taken\n",
				run("player amy NoFallTonk.Reload", "player bob", "as amy nfreload", "as bob nfreload", "nfreload",
						"damage bob FALL"));
		assertEquals("AutoDisableFallDamage: false\nUsePermissions: false\n", Files.readString(CONFIG.toPath()));
	}
}
