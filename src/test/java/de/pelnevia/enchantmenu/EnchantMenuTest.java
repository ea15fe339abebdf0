/*
 * Each test starts the plug-in through Console over a temporary plugins folder, acts as its one
 * player through console lines, and checks the printed text or the YAML files under EnchantMenu.
 * Every console a test starts writes into the one output buffer, and run empties it first, so its
 * result holds only what those lines printed. Files are edited between starts, or before a reload
 * command, to show which of the two reads the changes.
 */
package de.pelnevia.enchantmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Console;

/**
 * Starts the plug-in through the stand-in server and acts as its player, line by line.
 */
public class EnchantMenuTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	ByteArrayOutputStream output = new ByteArrayOutputStream();

	Console start() throws Exception {
		return new Console(folder.getRoot(), new PrintStream(output, true));
	}

	/**
	 * What the lines print.
	 */
	String run(Console console, String... lines) {
		output.reset();
		for (String line : lines) {
			console.run(line);
		}
		return output.toString();
	}

	Path file(String name) {
		return folder.getRoot().toPath().resolve("EnchantMenu").resolve(name);
	}

	void edit(String name, String from, String to) throws Exception {
		// Replaces every occurrence and writes the whole file back, so from must match only the
		// entry meant.
		Files.writeString(file(name), Files.readString(file(name)).replace(from, to));
	}

	int count(String name, String text) throws Exception {
		// The -1 limit keeps a trailing empty piece, so a match that ends the file still counts:
		// "a: 100\n" splits into "a" and "", giving 1, where the default limit would drop "" and
		// give 0.
		return Files.readString(file(name)).split(text, -1).length - 1;
	}

	@Test
	public void enablingWritesTheDefaultsAndKeepsAnEditedFile() throws Exception {
		start();
		// The relative path needs the project root as working directory, and the copy must match
		// byte for byte.
		assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(file("config.yml")));
		assertEquals(22, count("prices.yml", ": 100\n"));
		assertEquals(22, count("level.yml", ": 1\n"));

		edit("prices.yml", "Sharpness: 100", "Sharpness: 250");
		// Enabling again must keep the edit: one entry at 250 and the other 21 still at 100.
		start();
		assertEquals(1, count("prices.yml", "Sharpness: 250\n"));
		assertEquals(21, count("prices.yml", ": 100\n"));
	}

	@Test
	public void aMenuClickBuysTheEnchantmentForTheItemInHand() throws Exception {
		// Slot 2 of the weapons menu holds DIAMOND_SWORD; at the default price 100 and level 1
		// this gives 500 - 100 = 400 and 30 - 1 = 29.
		String out = run(start(), "money 500", "level 30", "hold DIAMOND_SWORD", "/enchantmenu weapons", "click 2", "status");
		assertTrue(out.contains("Opened Enchant Menu - Weapons: 0=FIRE 1=GOLD_INGOT 2=DIAMOND_SWORD"));
		assertTrue(out.endsWith("Click cancelled\nBalance 400.0, level 29, hand DIAMOND_SWORD {DAMAGE_ALL=5}, open none\n"));
	}

	@Test
	public void reloadReadsTheEditedSettings() throws Exception {
		Console console = start();
		edit("prices.yml", "Sharpness: 100", "Sharpness: 250");
		edit("config.yml", "Use Levels: true", "Use Levels: false");
		String[] buy = { "hold IRON_SWORD", "/enchantmenu weapons", "click 2", "status" };
		// The edits come before the reload, so with levels off only the new price is charged: 500
		// - 250 = 250, and the level stays 30.
		run(console, "money 500", "level 30", "/enchantmenu reload");
		assertTrue(run(console, buy).contains("Balance 250.0, level 30"));

		edit("config.yml", "Use Vault: true", "Use Vault: false");
		edit("config.yml", "Use Levels: false", "Use Levels: true");
		// Now only the level is charged: the balance stays 250 and the level drops from 30 to 29;
		// each hold gives a fresh unenchanted sword.
		run(console, "/enchantmenu reload");
		assertTrue(run(console, buy).contains("Balance 250.0, level 29"));
	}

	@Test
	public void nothingIsAppliedWithoutMoneyLevelItemOrIcon() throws Exception {
		Console console = start();
		// 99 is one below the default price of 100, and the currency name follows the amount with
		// no space.
		String out = run(console, "money 99", "level 30", "hold DIAMOND_SWORD", "/enchantmenu weapons", "click 2", "status");
		assertTrue(out.contains("You don't have enough money\n\u00A7cYou need at least 100.0Dollars"));
		assertTrue(out.contains("Balance 99.0, level 30, hand DIAMOND_SWORD {}"));

		out = run(console, "money 500", "level 0", "/enchantmenu weapons", "click 2", "status");
		assertTrue(out.contains("Your level is too low\n\u00A7cYou need at least level 1"));
		assertTrue(out.contains("Balance 500.0, level 0, hand DIAMOND_SWORD {}"));

		// the selection of the click before stays, yet a click outside a menu applies nothing
		out = run(console, "level 30", "click 0", "status");
		assertTrue(out.contains("Click not cancelled\nBalance 500.0, level 30, hand DIAMOND_SWORD {}"));

		out = run(console, "hold AIR", "/enchantmenu weapons", "click 2", "status");
		assertTrue(out.contains("Please select what you want to enchant"));
		assertTrue(out.contains("Balance 500.0, level 30, hand AIR {}, open none"));

		out = run(console, "hold DIAMOND_SWORD", "/enchantmenu weapons", "click 8", "status");
		assertTrue(out.endsWith("Click cancelled\nBalance 500.0, level 30, hand DIAMOND_SWORD {}, open none\n"));
		// outside the window of a menu, as on an empty slot
		out = run(console, "/enchantmenu bow", "click -999", "status");
		assertTrue(out.endsWith("Click cancelled\nBalance 500.0, level 30, hand DIAMOND_SWORD {}, open none\n"));
	}

	@Test
	public void toolsAndAquaAffinityChargeTheirOwnValues() throws Exception {
		start();
		// The first start only writes the files, and the second reads the edits: 1000 - 250 = 750
		// and 30 - 4 = 26 for Efficiency, then 750 - 70 = 680 and 26 - 1 = 25 for Aqua Affinity.
		edit("prices.yml", "Efficiency: 100", "Efficiency: 250");
		edit("prices.yml", "Aqua Affinity: 100", "Aqua Affinity: 70");
		edit("level.yml", "Efficiency: 1", "Efficiency: 4");
		Console console = start();
		String out = run(console, "money 1000", "level 30", "hold DIAMOND_PICKAXE", "/enchantmenu tools", "click 3", "status");
		assertTrue(out.contains("Balance 750.0, level 26, hand DIAMOND_PICKAXE {DIG_SPEED=5}"));
		out = run(console, "hold DIAMOND_HELMET", "/enchantmenu armor", "click 0", "status");
		assertTrue(out.contains("Balance 680.0, level 25, hand DIAMOND_HELMET {WATER_WORKER=1}"));
	}
}
