/*
 * Handles clicks in four enchant menu windows, which it recognises by their exact titles. It
 * cancels each click, maps the clicked icon's material to an enchantment and reads its price and
 * level cost from the SettingsManager configs. It then closes the view and, if an icon was chosen
 * and the player holds an item, charges money through Vault, experience levels, or both, as the
 * plugin config says, and adds the enchantment at its maximum level. The choice is kept in
 * instance fields shared by all events, not in locals, so each click overwrites what the last one
 * left.
 */
package de.pelnevia.enchantmenu;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Enchantments class
 * These are the enchantments the player wants to give on his item
 */
public class Enchantments implements Listener {

	EnchantMenu plugin;
	/**
	 * Copied from plugin.economy once, in the constructor, so that field must already be set when
	 * this listener is created; a later change on the plugin is not seen here.
	 */
	private Economy econ;
	/**
	 * Singleton whose pricesConfig and levelConfig hold the money and level cost for each
	 * enchantment.
	 */
	private SettingsManager settings = SettingsManager.getInstance();

	Boolean enoughLevel;
	Boolean enoughMoney;
	Enchantment enchant;
	/**
	 * Filled from the chosen enchantment's maximum level just before it is applied.
	 */
	Integer maxEnchant;
	/**
	 * True for a click in any of the four menu titles and false for any other window; it decides
	 * whether the view is closed and whether anything is applied.
	 */
	Boolean inMenu;
	/**
	 * Boxed types let null mean "no icon chosen", which the check before applying depends on.
	 */
	Double price;
	Integer level;
	ItemStack empty = new ItemStack(Material.AIR);

	String weaponenchanted = "Your weapon is now enchanted";
	String toolenchanted = "Your tool is now enchanted";
	String armorenchanted = "Your armor is now enchanted";
	String bowenchanted = "Your bow is now enchanted";

	String levelToLow = "§cYour level is to low to enchant";
	String notEnoughMoney = "§cYou don't have enough money to enchant";

	public Enchantments(EnchantMenu plugin) {
		this.plugin = plugin;
		this.econ = plugin.economy;
	}

	/**
	 * HIGHEST runs after lower-priority listeners, so the cancel set here is applied after theirs.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onInventoryClick(InventoryClickEvent cevent) {

		// getWhoClicked returns a HumanEntity; the cast assumes the clicker is a Player.
		Player p = (Player) cevent.getWhoClicked();

		// Titles must match the menu windows exactly, case and spacing included, or the click
		// falls to the default branch.
		switch (cevent.getInventory().getName()) {
		// Weapons
		case "Enchant Menu - Weapons":
			inMenu = true;
			// Cancelling keeps the icon from being taken out of the menu or moved.
			cevent.setCancelled(true);

			// An empty slot gives a null current item, which is treated as AIR and so reaches the
			// default branch.
			switch (cevent.getCurrentItem() != null ? cevent.getCurrentItem().getType() : Material.AIR) {

			case FIRE:
				enchant = Enchantment.FIRE_ASPECT;
				// Bukkit's getDouble and getInt return 0 for a missing key, so an enchantment with
				// no config entry costs nothing.
				price = settings.pricesConfig.getDouble("Prices.Weapons.Fire Aspect");// fire
				level = settings.levelConfig.getInt("Level.Weapons.Fire Aspect");
				break;
			// The same material can mean different enchantments in different menus: a gold ingot
			// is Looting here but Fortune in the tools menu.
			case GOLD_INGOT:
				enchant = Enchantment.LOOT_BONUS_MOBS;
				price = settings.pricesConfig.getDouble("Prices.Weapons.Looting");// loot
				level = settings.levelConfig.getInt("Level.Weapons.Looting");
				break;
			case DIAMOND_SWORD:
				enchant = Enchantment.DAMAGE_ALL;
				price = settings.pricesConfig.getDouble("Prices.Weapons.Sharpness");// sharp
				level = settings.levelConfig.getInt("Level.Weapons.Sharpness");
				break;
			case STICK:
				enchant = Enchantment.KNOCKBACK;
				price = settings.pricesConfig.getDouble("Prices.Weapons.Knockback");// kb
				level = settings.levelConfig.getInt("Level.Weapons.Knockback");
				break;
			case SPIDER_EYE:
				enchant = Enchantment.DAMAGE_ARTHROPODS;
				price = settings.pricesConfig.getDouble("Prices.Weapons.Bane of Arthropods");// bane
				level = settings.levelConfig.getInt("Level.Weapons.Bane of Arthropods");
				break;
			case SKULL_ITEM:
				enchant = Enchantment.DAMAGE_UNDEAD;
				price = settings.pricesConfig.getDouble("Prices.Weapons.Smite");// smite
				level = settings.levelConfig.getInt("Level.Weapons.Smite");
				break;
			// A click on a slot that is not an icon, or outside the window, clears the selection, so
			// nothing is applied, but the menu still closes.
			default:
				enchant = null;
				price = null;
				level = null;
				inMenu = true;
				break;
			}
			break;

		// Cancelled before the inner switch, like the other menus, so every click in this window
		// is blocked.
		case "Enchant Menu - Armor":
			cevent.setCancelled(true);
			inMenu = true;
			switch (cevent.getCurrentItem() != null ? cevent.getCurrentItem().getType() : Material.AIR) {
			case WATER:
				enchant = Enchantment.WATER_WORKER;
				price = settings.pricesConfig.getDouble("Prices.Armor.Aqua Affinity");// aqua affinity
				level = settings.levelConfig.getInt("Level.Armor.Aqua Affinity");
				break;
			case TNT:
				enchant = Enchantment.PROTECTION_EXPLOSIONS;
				price = settings.pricesConfig.getDouble("Prices.Armor.Blast Protection");// blast
				level = settings.levelConfig.getInt("Level.Armor.Blast Protection");
				break;
			case FIRE:
				enchant = Enchantment.PROTECTION_FIRE;
				price = settings.pricesConfig.getDouble("Prices.Armor.Fire Protection");// fire
				level = settings.levelConfig.getInt("Level.Armor.Fire Protection");
				break;
			case ARROW:
				enchant = Enchantment.PROTECTION_PROJECTILE;
				price = settings.pricesConfig.getDouble("Prices.Armor.Projectile Protection");// projectile
				level = settings.levelConfig.getInt("Level.Armor.Projectile Protection");
				break;
			case STONE_SWORD:
				enchant = Enchantment.THORNS;
				price = settings.pricesConfig.getDouble("Prices.Armor.Thorns");// thorns
				level = settings.levelConfig.getInt("Level.Armor.Thorns");
				break;
			case FEATHER:
				enchant = Enchantment.PROTECTION_FALL;
				price = settings.pricesConfig.getDouble("Prices.Armor.Feather Falling");// feather
				level = settings.levelConfig.getInt("Level.Armor.Feather Falling");
				break;
			case DIAMOND_CHESTPLATE:
				enchant = Enchantment.PROTECTION_ENVIRONMENTAL;
				price = settings.pricesConfig.getDouble("Prices.Armor.Protection");// protection
				level = settings.levelConfig.getInt("Level.Armor.Protection");
				break;
			case WATER_BUCKET:
				enchant = Enchantment.OXYGEN;
				price = settings.pricesConfig.getDouble("Prices.Armor.Respiration");// respiration
				level = settings.levelConfig.getInt("Level.Armor.Respiration");
				break;
			default:
				enchant = null;
				price = null;
				level = null;
				inMenu = true;
				break;
			}
			break;

		// Tools menu offers four enchantments; any other icon clears the choice.
		case "Enchant Menu - Tools":
			inMenu = true;
			cevent.setCancelled(true);
			switch (cevent.getCurrentItem() != null ? cevent.getCurrentItem().getType() : Material.AIR) {
			case OBSIDIAN:
				enchant = Enchantment.DURABILITY;
				price = settings.pricesConfig.getDouble("Prices.Tools.Unbreaking");// unbreaking
				level = settings.levelConfig.getInt("Level.Tools.Unbreaking");
				break;
			case REDSTONE_BLOCK:
				enchant = Enchantment.SILK_TOUCH;
				price = settings.pricesConfig.getDouble("Prices.Tools.Silk Touch");// silk
				level = settings.levelConfig.getInt("Level.Tools.Silk Touch");
				break;
			case GOLD_INGOT:
				enchant = Enchantment.LOOT_BONUS_BLOCKS;
				price = settings.pricesConfig.getDouble("Prices.Tools.Fortune");// fortune
				level = settings.levelConfig.getInt("Level.Tools.Fortune");
				break;
			case DIAMOND_PICKAXE:
				enchant = Enchantment.DIG_SPEED;
				price = settings.pricesConfig.getDouble("Prices.Tools.Efficiency");// efficiency
				level = settings.levelConfig.getInt("Level.Tools.Efficiency");
				break;
			default:
				enchant = null;
				price = null;
				level = null;
				inMenu = true;
				break;
			}
			break;

		// Bow menu; FIRE and ARROW mean different things here than in the weapon and armor menus.
		case "Enchant Menu - Bow":
			inMenu = true;
			cevent.setCancelled(true);
			switch (cevent.getCurrentItem() != null ? cevent.getCurrentItem().getType() : Material.AIR) {
			case FIRE:
				enchant = Enchantment.ARROW_FIRE;
				price = settings.pricesConfig.getDouble("Prices.Bow.Flame");// fire
				level = settings.levelConfig.getInt("Level.Bow.Flame");
				break;
			case BOW:
				enchant = Enchantment.ARROW_DAMAGE;
				price = settings.pricesConfig.getDouble("Prices.Bow.Power");// power
				level = settings.levelConfig.getInt("Level.Bow.Power");
				break;
			case ARROW:
				enchant = Enchantment.ARROW_INFINITE;
				price = settings.pricesConfig.getDouble("Prices.Bow.Infinity");// infinity
				level = settings.levelConfig.getInt("Level.Bow.Infinity");
				break;
			case STICK:
				enchant = Enchantment.ARROW_KNOCKBACK;
				price = settings.pricesConfig.getDouble("Prices.Bow.Punch");// punch
				level = settings.levelConfig.getInt("Level.Bow.Punch");
				break;
			default:
				enchant = null;
				price = null;
				level = null;
				inMenu = true;
				break;
			}
			break;
		// The choice fields are left untouched here, but inMenu being false stops them from being
		// applied below.
		default:
			inMenu = false;
			break;
		}

		// Every click in a menu closes it, even one on an empty slot.
		if (inMenu) {
			cevent.getView().close();
		}

		// All three fields must be set, which only an icon case in this event does, since the
		// default cases reset them to null.
		if (enchant != null && price != null && level != null) {
			if (inMenu) {
				cevent.getView().close();
				if (p.getItemInHand().getType() != Material.AIR && p.getItemInHand() != null) {

					// Always the top level, for example 5 for Sharpness; addUnsafeEnchantment
					// skips Bukkit's level and item-type checks, so any held item accepts it.
					maxEnchant = enchant.getMaxLevel();

					// Payment for both
					if (plugin.getConfig().getBoolean("Payment.Use Vault") && plugin.getConfig().getBoolean("Payment.Use Levels")) {

						// Both checks pass before anything is taken, so a failure never takes
						// money or levels.
						if (econ.has(p.getName(), price) && p.getLevel() >= level) {
							econ.withdrawPlayer(p.getName(), price);
							p.setLevel(p.getLevel() - level);
							p.getItemInHand().addUnsafeEnchantment(enchant, maxEnchant);
							// The enchantment is printed with its own toString, between gold (§6)
							// and white (§f) colour codes.
							p.sendMessage("Your item got \u00A76'" + enchant + "'\u00A7f" + " at level \u00A76"
									+ maxEnchant + "\u00A7f !");
						} else if (!econ.has(p.getName(), price)) {
							p.sendMessage("§cYou don't have enough money");
							p.sendMessage("§cYou need at least " + price + econ.currencyNamePlural());
						} else {
							if (p.getLevel() < level) {
								p.sendMessage("§cYour level is too low");
								p.sendMessage("§cYou need at least level " + level);
							}
						}
					} else if (plugin.getConfig().getBoolean("Payment.Use Vault")) {// only if use vault

						if (econ.has(p.getName(), price)) {
							econ.withdrawPlayer(p.getName(), price);
							p.getItemInHand().addUnsafeEnchantment(enchant, maxEnchant);
							p.sendMessage("Your item got \u00A76'" + enchant + "'\u00A7f" + " at level \u00A76"
									+ maxEnchant + "\u00A7f !");
						} else {
							p.sendMessage("§cYou don't have enough money");
							p.sendMessage("§cYou need at least " + price + econ.currencyNamePlural());
						}
					} else if (plugin.getConfig().getBoolean("Payment.Use Levels")) {// only if use levels

						if (p.getLevel() >= level) {
							p.setLevel(p.getLevel() - level);
							p.getItemInHand().addUnsafeEnchantment(enchant, maxEnchant);
							p.sendMessage("Your item got \u00A76'" + enchant + "'\u00A7f" + " at level \u00A76"
									+ maxEnchant + "\u00A7f !");
						} else {
							p.sendMessage("§cYour level is too low");
							p.sendMessage("§cYou need at least level " + level);
						}
					}

					// The view is closed again whether or not payment succeeded.
					cevent.getView().close(); // close the gui

				} else {
					// Reached when the player's hand holds AIR, so there is nothing to enchant.
					p.sendMessage("Please select what you want to enchant");
				}
			}
		}
	}
}
