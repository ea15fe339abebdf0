package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Stand-in for Bukkit's Inventory (an interface in the real API): titled slots, empty ones AIR.
 */
public class Inventory {
	final ItemStack[] items;
	final String name;

	public Inventory(int size, String name) {
		this.items = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public ItemStack getItem(int slot) {
		return items[slot] != null ? items[slot] : new ItemStack(Material.AIR);
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/**
	 * The title and each filled slot, as the console prints them.
	 */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(name + ":");
		for (int i = 0; i < items.length; i++) {
			if (getItem(i).getType() != Material.AIR) {
				text.append(" " + i + "=" + items[i].getType());
			}
		}
		return text.toString();
	}
}
