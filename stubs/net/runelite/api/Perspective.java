// Stand-in for the client API (no registry serves it): no renderer here; the scene is drawn from above,
// each tile a 32-pixel square.
package net.runelite.api;

import java.awt.Polygon;

import net.runelite.api.coords.LocalPoint;

public class Perspective {
    /**
     * Never null, unlike RuneLite for tiles it cannot project.
     */
    public static Polygon getCanvasTilePoly(Client client, LocalPoint point) {
        int x = (point.getX() >> 7) * 32;
        int y = (point.getY() >> 7) * 32;
        return new Polygon(new int[] {x, x + 32, x + 32, x}, new int[] {y, y, y + 32, y + 32}, 4);
    }
}
