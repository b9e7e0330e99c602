// Stand-in for the client API (no registry serves it): queries of the stand-in client's objects.
package net.unethicalite.api.entities;

import java.util.function.Predicate;

import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects {
    public static TileObject getNearest(Predicate<TileObject> filter) {
        return Nearest.of(Static.getClient().objects, filter);
    }

    public static TileObject getNearest(int... ids) {
        return getNearest(object -> object.idIn(ids));
    }
}
