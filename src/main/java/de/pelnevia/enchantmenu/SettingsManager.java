/*
 * Keeps two YAML files, level.yml and prices.yml, in the plugin's data folder and hands out their
 * loaded configurations through one shared instance. setup must run first: it sets the file fields
 * and configurations, seeds defaults for any missing file, then writes both files. saveData and
 * reloadData depend on the file fields that setup assigns. Callers should fetch configurations
 * through the getters again after reloadData, because it replaces both objects.
 */
package de.pelnevia.enchantmenu;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class SettingsManager {
	EnchantMenu main = new EnchantMenu();
	
	private SettingsManager() {}

	/**
	 * Created eagerly when the class loads; with the private constructor, getInstance always
	 * returns this same object.
	 */
	static SettingsManager instance = new SettingsManager();
	
	Plugin p;
	
	FileConfiguration levelConfig;
	File levelfile;
	
	FileConfiguration pricesConfig;
	File priceFile;
	
	public static SettingsManager getInstance() {
		return instance;
	}

	public void setup(Plugin p) {
		
		if (!p.getDataFolder().exists()) {
			p.getDataFolder().mkdir();
		}
		
		levelfile = new File(p.getDataFolder(), "level.yml");
		priceFile = new File(p.getDataFolder(), "prices.yml");

		// Loading happens before the existence checks, so a missing file gives an empty
		// configuration that the default block below then fills.
		levelConfig = YamlConfiguration.loadConfiguration(levelfile);
		pricesConfig = YamlConfiguration.loadConfiguration(priceFile);
		// Defaults are added only when the file does not exist yet, so an existing prices.yml that
		// lacks some keys is left as it is.
		if (!priceFile.exists()) {
			try {
				priceFile.createNewFile();
			} catch (IOException e) {
				// A creation failure is only logged; the defaults are still set, and saveData
				// below tries to write the file anyway.
				Bukkit.getServer().getLogger().severe(ChatColor.RED
						+ "Could not create prices.yml!");
			}
			
			// Weapons
			pricesConfig.addDefault("Prices.Weapons.Sharpness", 100);
			pricesConfig.addDefault("Prices.Weapons.Smite", 100);
			pricesConfig.addDefault("Prices.Weapons.Bane of Arthropods", 100);
			pricesConfig.addDefault("Prices.Weapons.Knockback", 100);
			pricesConfig.addDefault("Prices.Weapons.Fire Aspect", 100);
			pricesConfig.addDefault("Prices.Weapons.Looting", 100);
			// Tools
			pricesConfig.addDefault("Prices.Tools.Efficiency", 100);
			pricesConfig.addDefault("Prices.Tools.Silk Touch", 100);
			pricesConfig.addDefault("Prices.Tools.Unbreaking", 100);
			pricesConfig.addDefault("Prices.Tools.Fortune", 100);
			// Armor
			pricesConfig.addDefault("Prices.Armor.Protection", 100);
			pricesConfig.addDefault("Prices.Armor.Fire Protection", 100);
			pricesConfig.addDefault("Prices.Armor.Feather Falling", 100);
			pricesConfig.addDefault("Prices.Armor.Blast Protection", 100);
			pricesConfig.addDefault("Prices.Armor.Projectile Protection", 100);
			pricesConfig.addDefault("Prices.Armor.Respiration", 100);
			pricesConfig.addDefault("Prices.Armor.Aqua Affinity", 100);
			pricesConfig.addDefault("Prices.Armor.Thorns", 100);
			// Bow
			pricesConfig.addDefault("Prices.Bow.Power", 100);
			pricesConfig.addDefault("Prices.Bow.Punch", 100);
			pricesConfig.addDefault("Prices.Bow.Flame", 100);
			pricesConfig.addDefault("Prices.Bow.Infinity", 100);
			
			// copyDefaults(true) makes the save write the defaults into the file; otherwise
			// addDefault would keep them only in memory and the new file would stay empty.
			pricesConfig.options().copyDefaults(true);
		}

		// Same seeding as for prices, with every level set to 1 instead of price 100.
		if (!levelfile.exists()) {
			try {
				levelfile.createNewFile();
			} catch (IOException e) {
				Bukkit.getServer().getLogger().severe(ChatColor.RED
						+ "Could not create level.yml!");
			}
			
			// Weapons
			levelConfig.addDefault("Level.Weapons.Sharpness", 1);
			levelConfig.addDefault("Level.Weapons.Smite", 1);
			levelConfig.addDefault("Level.Weapons.Bane of Arthropods", 1);
			levelConfig.addDefault("Level.Weapons.Knockback", 1);
			levelConfig.addDefault("Level.Weapons.Fire Aspect", 1);
			levelConfig.addDefault("Level.Weapons.Looting", 1);
			// Tools
			levelConfig.addDefault("Level.Tools.Efficiency", 1);
			levelConfig.addDefault("Level.Tools.Silk Touch", 1);
			levelConfig.addDefault("Level.Tools.Unbreaking", 1);
			levelConfig.addDefault("Level.Tools.Fortune", 1);
			// Armor
			levelConfig.addDefault("Level.Armor.Protection", 1);
			levelConfig.addDefault("Level.Armor.Fire Protection", 1);
			levelConfig.addDefault("Level.Armor.Feather Falling", 1);
			levelConfig.addDefault("Level.Armor.Blast Protection", 1);
			levelConfig.addDefault("Level.Armor.Projectile Protection", 1);
			levelConfig.addDefault("Level.Armor.Respiration", 1);
			levelConfig.addDefault("Level.Armor.Aqua Affinity", 1);
			levelConfig.addDefault("Level.Armor.Thorns", 1);
			// Bow
			levelConfig.addDefault("Level.Bow.Power", 1);
			levelConfig.addDefault("Level.Bow.Punch", 1);
			levelConfig.addDefault("Level.Bow.Flame", 1);
			levelConfig.addDefault("Level.Bow.Infinity", 1);
			
			levelConfig.options().copyDefaults(true);
		}
		// On first run this writes the seeded defaults to disk; existing files are rewritten with
		// the content that was just loaded.
		saveData();
	}
	
	public FileConfiguration getLevelConfig() {
		return levelConfig;
	}
	
	public FileConfiguration getPricesConfig() {
		return pricesConfig;
	}

	public void saveData() {
		try {
			// Both saves share one try block, so if saving level.yml throws, prices.yml is not
			// written in that call.
			levelConfig.save(levelfile);
			pricesConfig.save(priceFile);
		} catch (IOException e) {
			Bukkit.getServer().getLogger().severe(ChatColor.RED
					+ "Could not save data.yml");
		}
	}

	/**
	 * Replaces both objects with fresh reads from disk, dropping unsaved in-memory changes; no
	 * defaults are applied again.
	 */
	public void reloadData() {
		levelConfig = YamlConfiguration.loadConfiguration(levelfile);
		pricesConfig = YamlConfiguration.loadConfiguration(priceFile);
	}
}
