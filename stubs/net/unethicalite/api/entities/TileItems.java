// Stand-in for the client API (no registry serves it): queries of the items on the ground.
package net.unethicalite.api.entities;

import java.util.function.Predicate;

import net.runelite.api.TileItem;
import net.unethicalite.client.Static;

public class TileItems {
    public static TileItem getNearest(Predicate<TileItem> filter) {
        return Nearest.of(Static.getClient().groundItems, filter);
    }
}
