// Stand-in for the client API (no registry serves it): banks of the game world.
package net.unethicalite.api.movement.pathfinder.model;

import java.util.Arrays;
import java.util.Comparator;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

public enum BankLocation {
    CASTLE_WARS_BANK(new WorldArea(new WorldPoint(2442, 3082, 0), new WorldPoint(2444, 3084, 0))),
    VARROCK_WEST_BANK(new WorldArea(new WorldPoint(3180, 3433, 0), new WorldPoint(3185, 3446, 0)));

    private final WorldArea area;

    BankLocation(WorldArea area) {
        this.area = area;
    }

    public WorldArea getArea() {
        return area;
    }

    public static BankLocation getNearest() {
        WorldPoint local = Players.getLocal().getWorldLocation();
        return Arrays.stream(values())
                .min(Comparator.comparingInt(b -> b.area.getSouthWest().distanceTo(local)))
                .orElseThrow();
    }
}
