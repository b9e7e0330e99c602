// Stand-in for the client API (no registry serves it): a rectangle of tiles on one plane.
package net.runelite.api.coords;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Locatable;

public class WorldArea {
    private final WorldPoint southWest;
    private final WorldPoint northEast;

    public WorldArea(WorldPoint southWest, WorldPoint northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public boolean contains(Locatable locatable) {
        WorldPoint point = locatable.getWorldLocation();
        return point.getPlane() == southWest.getPlane()
                && point.getWorldX() >= southWest.getWorldX() && point.getWorldX() <= northEast.getWorldX()
                && point.getWorldY() >= southWest.getWorldY() && point.getWorldY() <= northEast.getWorldY();
    }

    // The tiles from which a melee attack reaches the area: beside each edge, not at the corners
    public List<WorldPoint> getMeleeTiles(Client client) {
        List<WorldPoint> tiles = new ArrayList<>();
        for (int x = southWest.getWorldX(); x <= northEast.getWorldX(); x++) {
            tiles.add(new WorldPoint(x, southWest.getWorldY() - 1, southWest.getPlane()));
            tiles.add(new WorldPoint(x, northEast.getWorldY() + 1, southWest.getPlane()));
        }
        for (int y = southWest.getWorldY(); y <= northEast.getWorldY(); y++) {
            tiles.add(new WorldPoint(southWest.getWorldX() - 1, y, southWest.getPlane()));
            tiles.add(new WorldPoint(northEast.getWorldX() + 1, y, southWest.getPlane()));
        }
        return tiles;
    }

    public WorldPoint getSouthWest() {
        return southWest;
    }

    @Override
    public String toString() {
        return "WorldArea(" + southWest + " to " + northEast + ")";
    }
}
