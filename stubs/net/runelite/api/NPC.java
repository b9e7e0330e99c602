// Stand-in for the client API (no registry serves it): an NPC of the stand-in world.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class NPC extends Actor {
    public NPC(int id, String name, WorldPoint location, String... actions) {
        super(id, name, location, actions);
    }

    public int getWorldX() {
        return getWorldLocation().getWorldX();
    }

    public int getWorldY() {
        return getWorldLocation().getWorldY();
    }
}
