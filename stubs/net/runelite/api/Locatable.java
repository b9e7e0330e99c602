// Stand-in for the client API (no registry serves it): what stands on a tile of the stand-in world.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public abstract class Locatable extends Interactable {
    private WorldPoint location;

    protected Locatable(int id, String name, WorldPoint location, String... actions) {
        super(id, name, actions);
        this.location = location;
    }

    public WorldPoint getWorldLocation() {
        return location;
    }

    public void setWorldLocation(WorldPoint location) {
        this.location = location;
    }
}
