// Stand-in for the client API (no registry serves it): an object on a tile of the stand-in world.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileObject extends Locatable {
    public TileObject(int id, String name, WorldPoint location, String... actions) {
        super(id, name, location, actions);
    }
}
