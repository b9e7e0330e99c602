// Stand-in for the client API (no registry serves it): a player of the stand-in world.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Player extends Actor {
    private boolean moving;

    public Player(String name, WorldPoint location) {
        super(-1, name, location);
    }

    public LocalPoint getLocalLocation() {
        return LocalPoint.fromWorld(Static.getClient(), getWorldLocation());
    }

    public boolean isMoving() {
        return moving;
    }

    public void setMoving(boolean moving) {
        this.moving = moving;
    }
}
