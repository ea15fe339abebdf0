/*
 * A short balance withdraws nothing and reports amount 0, not Vault's failure response.
 */
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

/**
 * Stand-in for an economy plug-in behind Vault: balances by player name, in memory only.
 */
public class MemoryEconomy implements Economy {
	final Map<String, Double> balances = new HashMap<>();

	public double getBalance(String playerName) {
		return balances.getOrDefault(playerName, 0.0);
	}

	public boolean has(String playerName, double amount) {
		return getBalance(playerName) >= amount;
	}

	public EconomyResponse withdrawPlayer(String playerName, double amount) {
		if (!has(playerName, amount)) {
			amount = 0;
		}
		balances.put(playerName, getBalance(playerName) - amount);
		return new EconomyResponse(amount, getBalance(playerName));
	}

	public String currencyNamePlural() {
		return "Dollars";
	}
}
