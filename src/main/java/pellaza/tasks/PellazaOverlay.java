/*
 * Overlay bound to the plugin instance; it draws above the scene with dynamic positioning.
 * `drawTiles` projects world tiles onto the game canvas and outlines each one in a given color.
 */
package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.pellaza.SquirePellaza;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.List;

import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;
import net.unethicalite.client.Static;

public class PellazaOverlay extends Overlay {

    private final SquirePellaza plugin;

    private static boolean isNull(Object object) { return object == null; }

    @Inject
    public PellazaOverlay(SquirePellaza plugin) {
        this.plugin = plugin;
        // Above-scene layer with dynamic position lets the drawing use scene coordinates rather
        // than a fixed screen box.
        this.setLayer(OverlayLayer.ABOVE_SCENE);
        this.setPosition(OverlayPosition.DYNAMIC);
    }

    public Dimension render(Graphics2D graphics) {

        return null;
    }

    /**
     * For each world point, converts it to a local scene point and then to the tile's canvas
     * polygon; a tile is drawn only if both steps succeed, so an empty list draws nothing.
     */
    public void drawTiles(List<WorldPoint> tiles, Graphics2D graphics, Color color) {
        for (WorldPoint worldPoint : tiles) {
            LocalPoint lp = LocalPoint.fromWorld(Static.getClient(), worldPoint);
            // skip tiles outside the loaded scene
            if (isNull(lp))
                continue;
            Polygon poly = Perspective.getCanvasTilePoly(Static.getClient(), lp);
            // A tile inside the scene can still have no polygon, and that tile is skipped too.
            if (isNull(poly))
                continue;
            OverlayUtil.renderPolygon(graphics, poly, color);
        }
    }

}
