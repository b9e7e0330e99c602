// Stand-in for the client API (no registry serves it): the bank of the stand-in client; it opens at
// a bank location and moves items into the inventory.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.Iterator;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.client.Static;

public class Bank {
    public enum WithdrawMode {
        DEFAULT
    }

    public static boolean isOpen() {
        return Static.getClient().bankOpen;
    }

    public static boolean open() {
        Client client = Static.getClient();
        client.bankOpen = Arrays.stream(BankLocation.values()).anyMatch(b -> b.getArea().contains(client.getLocalPlayer()));
        if (client.bankOpen) {
            client.record("open bank");
        }
        return client.bankOpen;
    }

    public static void close() {
        Static.getClient().bankOpen = false;
    }

    // Moves up to the amount of that item into the free inventory slots
    public static void withdraw(int id, int amount, WithdrawMode mode) {
        Client client = Static.getClient();
        if (!client.bankOpen) {
            return;
        }
        int moved = 0;
        for (Iterator<Item> it = client.bank.iterator(); it.hasNext() && moved < amount && !Inventory.isFull(); ) {
            Item item = it.next();
            if (item.getId() == id) {
                it.remove();
                client.inventory.add(item);
                moved++;
            }
        }
        client.record("withdraw " + moved + " of item " + id);
    }
}
