package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

/**
 * Stand-in for the Minecraft server (an interface in the real API): its logger, plug-in manager
 * and services manager.
 */
public class Server {
	Logger logger = Logger.getLogger("Minecraft");
	PluginManager pluginManager = new PluginManager();
	ServicesManager servicesManager = new ServicesManager();

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}
}
