// Stand-in for the client API (no registry serves it): combat helpers on the stand-in client.
package net.unethicalite.api.game;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

public class Combat {
    private static final int SPECIAL_ATTACK_ACTIVATED = 301;

    public static void toggleSpec() {
        Client client = Static.getClient();
        client.varps.put(SPECIAL_ATTACK_ACTIVATED, 1 - client.getVarpValue(SPECIAL_ATTACK_ACTIVATED));
        client.record("toggle special attack");
    }

    // Drinks the first potion in the inventory while the boost is under the given number of levels
    public static boolean drinkBoostingPotion(int boost) {
        if (Static.getClient().boost >= boost) {
            return false;
        }
        Item potion = Inventory.getFirst(item -> item.hasAction("Drink"));
        if (potion == null) {
            return false;
        }
        potion.interact("Drink");
        return true;
    }

    public static int getCurrentHealth() {
        return Static.getClient().hitpoints;
    }
}
