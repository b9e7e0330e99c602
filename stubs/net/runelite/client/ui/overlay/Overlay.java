// Stand-in for the client API (no registry serves it): something the client paints over the game.
package net.runelite.client.ui.overlay;

import net.runelite.client.ui.overlay.components.LayoutableRenderableEntity;

public abstract class Overlay implements LayoutableRenderableEntity {
    private OverlayPosition position;
    private OverlayLayer layer;

    public void setPosition(OverlayPosition position) {
        this.position = position;
    }

    public void setLayer(OverlayLayer layer) {
        this.layer = layer;
    }
}
