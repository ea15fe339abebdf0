package org.bukkit.plugin;

import java.io.File;

/**
 * Stand-in for Bukkit's Plugin: a loaded plug-in and its data folder.
 */
public interface Plugin {
	File getDataFolder();
}
