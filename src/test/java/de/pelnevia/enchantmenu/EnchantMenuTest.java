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
		Files.writeString(file(name), Files.readString(file(name)).replace(from, to));
	}

	int count(String name, String text) throws Exception {
		return Files.readString(file(name)).split(text, -1).length - 1;
	}

	@Test
	public void enablingWritesTheDefaultsAndKeepsAnEditedFile() throws Exception {
		start();
		assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(file("config.yml")));
		assertEquals(22, count("prices.yml", ": 100\n"));
		assertEquals(22, count("level.yml", ": 1\n"));

		edit("prices.yml", "Sharpness: 100", "Sharpness: 250");
		start();
		assertEquals(1, count("prices.yml", "Sharpness: 250\n"));
		assertEquals(21, count("prices.yml", ": 100\n"));
	}
}
