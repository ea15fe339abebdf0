package net.milkbowl.vault.economy;

/**
 * Stand-in for Vault's Economy: what an economy plug-in provides, by player name.
 */
public interface Economy {
	double getBalance(String playerName);

	boolean has(String playerName, double amount);

	EconomyResponse withdrawPlayer(String playerName, double amount);

	String currencyNamePlural();
}
