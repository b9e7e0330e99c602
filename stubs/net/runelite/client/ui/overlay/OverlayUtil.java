// Stand-in for the client API (no registry serves it): drawing helpers for overlays.
package net.runelite.client.ui.overlay;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;

public class OverlayUtil {
    public static void renderPolygon(Graphics2D graphics, Polygon polygon, Color color) {
        graphics.setColor(color);
        graphics.draw(polygon);
    }
}
