package de.pelnevia.enchantmenu;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * EnchantMenu class
 * The plug-in the server loads: sets up the settings and the economy
 */
public class EnchantMenu extends JavaPlugin {

	Economy economy;

	@Override
	public void onEnable() {
		saveDefaultConfig();
		SettingsManager.getInstance().setup(this);

		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp != null) {
			economy = rsp.getProvider();
		} else {
			getLogger().warning("No Vault economy found, money payments will not work");
		}
		// Enchantments reads the economy in its constructor, so it is registered last.
		getServer().getPluginManager().registerEvents(new Enchantments(this), this);
	}
}
