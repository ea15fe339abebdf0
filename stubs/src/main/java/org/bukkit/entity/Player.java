package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for Bukkit's Player (an interface in the real API): the console's one player, whose
 * messages and opened inventories are printed. The hand is slot 0 of the player's own inventory.
 */
public class Player implements HumanEntity {
	final String name;
	final PrintStream out;
	final Inventory inventory = new Inventory(36, "Inventory");
	InventoryView view;
	int level;

	public Player(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public ItemStack getItemInHand() {
		return inventory.getItem(0);
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItem(0, item);
	}

	public Inventory getInventory() {
		return inventory;
	}

	@Override
	public void sendMessage(String message) {
		out.println(message);
	}

	public InventoryView openInventory(Inventory inventory) {
		view = new InventoryView(this, inventory);
		out.println("Opened " + inventory);
		return view;
	}

	/**
	 * With no inventory open, the view of the player's own inventory, as on a real server.
	 */
	public InventoryView getOpenInventory() {
		return view != null ? view : new InventoryView(this, inventory);
	}

	public void closeInventory() {
		view = null;
	}
}
