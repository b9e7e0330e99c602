// Stand-in for the client API (no registry serves it): a point of the scene in 1/128ths of a tile;
// the stand-in scene starts at tile (0, 0).
package net.runelite.api.coords;

import net.runelite.api.Client;

public class LocalPoint {
    private final int x;
    private final int y;

    public LocalPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    // The centre of the tile
    public static LocalPoint fromWorld(Client client, WorldPoint point) {
        // Never null, unlike RuneLite for tiles outside the scene.
        return new LocalPoint((point.getWorldX() << 7) + 64, (point.getWorldY() << 7) + 64);
    }
}
