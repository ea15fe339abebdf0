package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.InventoryHolder;

/**
 * Stand-in for Bukkit's HumanEntity: what clicks in an inventory.
 */
public interface HumanEntity extends CommandSender, InventoryHolder {
}
