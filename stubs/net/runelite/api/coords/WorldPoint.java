// Stand-in for the client API (no registry serves it): a tile of the game world.
package net.runelite.api.coords;

import net.runelite.api.Client;

public record WorldPoint(int x, int y, int plane) {
    public int getWorldX() {
        return x;
    }

    public int getWorldY() {
        return y;
    }

    public int getPlane() {
        return plane;
    }

    public WorldPoint dx(int dx) {
        return new WorldPoint(x + dx, y, plane);
    }

    public WorldPoint dy(int dy) {
        return new WorldPoint(x, y + dy, plane);
    }

    // A region is a 64 by 64 tile square
    public int getRegionID() {
        return ((x >> 6) << 8) | (y >> 6);
    }

    // Tiles apart, diagonals counting one; on another plane, as far as can be
    public int distanceTo(WorldPoint other) {
        if (other.plane != plane) {
            return Integer.MAX_VALUE;
        }
        return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
    }

    // The stand-in scene keeps no instance templates: a local point maps straight back to its tile
    public static WorldPoint fromLocalInstance(Client client, LocalPoint point) {
        return new WorldPoint(point.getX() >> 7, point.getY() >> 7, client.getLocalPlayer().getWorldLocation().getPlane());
    }
}
