// Stand-in for the squire helpers (no registry serves them): takes a loadout out of the bank.
package net.runelite.client.plugins.squire;

import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.items.Bank;

public class BankLoadouts {
    // Opens the bank and withdraws what the loadout misses, up to the given number of tries
    public static boolean withdrawWithRetries(BankLoadout loadout, int retries) {
        for (int i = 0; i < retries && loadout.needsToBank(); i++) {
            if (Bank.isOpen() || Bank.open()) {
                loadout.missing().forEach((id, count) -> Bank.withdraw(id, count, Bank.WithdrawMode.DEFAULT));
            }
        }
        return !loadout.needsToBank();
    }
}
