// Stand-in for the client API (no registry serves it): anything drawn that takes up room.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;

public interface LayoutableRenderableEntity {
    Dimension render(Graphics2D graphics);
}
