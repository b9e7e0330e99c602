// Stand-in for the client API (no registry serves it): an item lying on a tile of the stand-in world.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileItem extends Locatable {
    public TileItem(int id, String name, WorldPoint location, String... actions) {
        super(id, name, location, actions);
    }
}
