// Stand-in for the client API (no registry serves it): queries of the stand-in client's inventory.
package net.unethicalite.api.items;

import java.util.function.Predicate;

import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Inventory {
    public static final int SIZE = 28;

    public static Item getFirst(Predicate<Item> filter) {
        return Static.getClient().inventory.stream().filter(filter).findFirst().orElse(null);
    }

    public static Item getFirst(String... names) {
        return getFirst(item -> item.nameIn(names));
    }

    public static int getCount(Predicate<Item> filter) {
        return (int) Static.getClient().inventory.stream().filter(filter).count();
    }

    public static boolean contains(String... names) {
        return getFirst(names) != null;
    }

    public static boolean contains(int... ids) {
        return getFirst(item -> item.idIn(ids)) != null;
    }

    public static boolean isFull() {
        return Static.getClient().inventory.size() >= SIZE;
    }
}
