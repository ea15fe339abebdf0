package de.pelnevia.enchantmenu;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * EnchantMenu class
 * The plug-in the server loads: sets up the settings and the economy, and opens the menus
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

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length != 1) {
			return false;
		}
		String menu;
		Material[] icons;
		// The icons follow the cases of the listener's switch for each menu, in their order.
		switch (args[0].toLowerCase()) {
		case "weapons":
			menu = "Weapons";
			icons = new Material[] { Material.FIRE, Material.GOLD_INGOT, Material.DIAMOND_SWORD, Material.STICK,
					Material.SPIDER_EYE, Material.SKULL_ITEM };
			break;
		case "armor":
			menu = "Armor";
			icons = new Material[] { Material.WATER, Material.TNT, Material.FIRE, Material.ARROW, Material.STONE_SWORD,
					Material.FEATHER, Material.DIAMOND_CHESTPLATE, Material.WATER_BUCKET };
			break;
		case "tools":
			menu = "Tools";
			icons = new Material[] { Material.OBSIDIAN, Material.REDSTONE_BLOCK, Material.GOLD_INGOT,
					Material.DIAMOND_PICKAXE };
			break;
		case "bow":
			menu = "Bow";
			icons = new Material[] { Material.FIRE, Material.BOW, Material.ARROW, Material.STICK };
			break;
		case "reload":
			SettingsManager.getInstance().reloadData();
			reloadConfig();
			sender.sendMessage("EnchantMenu settings reloaded");
			return true;
		default:
			return false;
		}

		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can open the enchant menus");
			return true;
		}
		// The listener recognises a menu only by this exact title.
		Inventory inv = Bukkit.createInventory(null, 9, "Enchant Menu - " + menu);
		for (int i = 0; i < icons.length; i++) {
			inv.setItem(i, new ItemStack(icons[i]));
		}
		((Player) sender).openInventory(inv);
		return true;
	}
}
