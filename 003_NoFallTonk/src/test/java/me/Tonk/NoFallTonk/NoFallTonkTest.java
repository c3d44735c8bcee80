/*
 * Checks plug-in 003, which adds monster falls, cancelling by boots and a NoFallTonk.Boots
 * permission to the config keys and reload of 001. Each test sets config.yml lines through
 * PluginSession and compares the server's printed output.
 */
package me.Tonk.NoFallTonk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.Test;

public class NoFallTonkTest extends PluginSession {

	@Test
	public void startWritesDefaultsAndKeepsSetValue() throws Exception {
		start("UsePermissions: true");
		// Read before stop, so start already writes the file: the set key comes first and the
		// missing defaults follow in this order.
		assertEquals("UsePermissions: true\nAutoDisableFallDamage: true\nAutoGoldBootsNoFall: false\n"
				+ "MonsterDisableFallDamage: false\n", Files.readString(CONFIG.toPath()));
		CONFIG.delete();
		server.stop();
		// The file deleted while running is written again when stop disables the plug-in.
		assertTrue(CONFIG.exists());
	}

	@Test
	public void playerFallIsCancelledAndMonsterFallTakenByDefault() throws Exception {
		start();
		assertEquals("bob FALL damage: cancelled\nbob FIRE damage: taken\nmonster FALL damage: taken\n",
				run("player bob", "damage bob FALL", "damage bob FIRE", "damage monster FALL"));
	}

	@Test
	public void monsterFallIsCancelledWhenSet() throws Exception {
		start("MonsterDisableFallDamage: true");
		assertEquals("monster FALL damage: cancelled\n", run("damage monster FALL"));
	}

	@Test
	public void onlyGoldBootsCancelFall() throws Exception {
		start("AutoDisableFallDamage: false", "AutoGoldBootsNoFall: true");
		// Trace: with no boots the fall is taken, with item id 301 it is still taken, and only
		// after switching to 317 is it cancelled.
		assertEquals("bob FALL damage: taken\nbob FALL damage: taken\nbob FALL damage: cancelled\n",
				run("player bob", "damage bob FALL", "boots bob 301", "damage bob FALL", "boots bob 317", "damage bob FALL"));
	}

	@Test
	public void bootsPermissionCancelsFallInGoldBoots() throws Exception {
		start("AutoDisableFallDamage: false", "UsePermissions: true");
		// amy and bob wear the same item 317; only amy, holding NoFallTonk.Boots, has the fall
		// cancelled.
		assertEquals("amy FALL damage: cancelled\nbob FALL damage: taken\n",
				run("player amy NoFallTonk.Boots", "player bob", "boots amy 317", "boots bob 317", "damage amy FALL",
						"damage bob FALL"));
	}

	@Test
	public void reloadNeedsPermissionAndReadsEditedConfig() throws Exception {
		start();
		Files.writeString(CONFIG.toPath(), "AutoDisableFallDamage: false\n");
		assertEquals("[amy] §9[NoFallTonk] §aReloaded\n[bob] §9[NoFallTonk] §cNo Permission!\namy FALL damage: taken\n",
				run("player amy NoFallTonk.Reload", "player bob", "as amy nfreload", "as bob nfreload", "nfreload",
						"damage amy FALL"));
		// The edited key keeps its place and the three missing defaults are written after it.
		assertEquals("AutoDisableFallDamage: false\nUsePermissions: false\nAutoGoldBootsNoFall: false\n"
				+ "MonsterDisableFallDamage: false\n", Files.readString(CONFIG.toPath()));
	}
}
