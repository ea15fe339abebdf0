/*
 * Turns each console line into a balance, level, held item, command or click for one player. Its
 * server setup differs from a real server in two ways.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Minecraft server's part, not the server itself: loads the plug-in that
 * plugin.yml on the classpath names, with its data folder under plugins/, registers an in-memory
 * economy as an economy plug-in would, enables the plug-in and lets a person act as one player.
 */
public class Console {
	final PrintStream out;
	final MemoryEconomy economy = new MemoryEconomy();
	final Player player;
	final JavaPlugin plugin;
	final Map<String, Map<String, Object>> commands;

	@SuppressWarnings("unchecked")
	public Console(File pluginsFolder, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		Map<String, Object> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
		// Each console sets a new server, while real Bukkit refuses to set the server a second
		// time.
		Bukkit.setServer(new Server());
		Bukkit.getServer().getServicesManager().register(Economy.class, economy);
		player = new Player("Player", out);
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")));
		// An exception from onEnable escapes this constructor, whereas a real server logs it and
		// leaves the plug-in disabled.
		plugin.onEnable();
		out.println("Enabled " + description.get("name") + " " + description.get("version"));
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new File("plugins"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			console.run(line);
		}
	}

	/**
	 * Carries out one console line as the player.
	 */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].startsWith("/")) {
				command(words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
				return;
			}
			switch (words[0]) {
			case "money":
				economy.balances.put(player.getName(), Double.parseDouble(words[1]));
				break;
			case "level":
				player.setLevel(Integer.parseInt(words[1]));
				break;
			case "hold":
				player.setItemInHand(new ItemStack(Material.valueOf(words[1])));
				break;
			case "click":
				InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(words[1]));
				Bukkit.getServer().getPluginManager().callEvent(event);
				out.println(event.isCancelled() ? "Click cancelled" : "Click not cancelled");
				break;
			case "status":
				Inventory open = player.getOpenInventory().getTopInventory();
				ItemStack hand = player.getItemInHand();
				out.println("Balance " + economy.getBalance(player.getName()) + ", level " + player.getLevel() + ", hand "
						+ hand.getType() + " " + hand.getEnchantments() + ", open "
						+ (open == player.getInventory() ? "none" : open.getName()));
				break;
			default:
				out.println("Lines: money N, level N, hold MATERIAL, /COMMAND ARGS, click SLOT, status");
			}
		} catch (Exception e) {
			out.println("Error: " + (e.getCause() != null ? e.getCause() : e));
		}
	}

	/**
	 * Runs a command that plugin.yml declares, and prints its usage when the plug-in returns false.
	 */
	void command(String name, String[] args) {
		Map<String, Object> declared = commands.get(name);
		if (declared == null) {
			out.println("Unknown command: /" + name);
			return;
		}
		Command command = new Command(String.valueOf(declared.get("usage")));
		if (!plugin.onCommand(player, command, name, args)) {
			out.println(command.getUsage().replace("<command>", name));
		}
	}
}
