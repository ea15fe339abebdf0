package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's InventoryView: an inventory as one player has it open.
 */
public class InventoryView {
	final Player player;
	final Inventory top;

	public InventoryView(Player player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public HumanEntity getPlayer() {
		return player;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public void close() {
		player.closeInventory();
	}
}
