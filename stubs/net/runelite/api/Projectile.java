// Stand-in for the client API (no registry serves it): a projectile in flight in the stand-in world.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Projectile extends Locatable {
    private final int remainingCycles;

    public Projectile(int id, WorldPoint location, int remainingCycles) {
        super(id, null, location);
        this.remainingCycles = remainingCycles;
    }

    public int getRemainingCycles() {
        return remainingCycles;
    }
}
