// Stand-in for the client API (no registry serves it): what an overlay is drawn above.
package net.runelite.client.ui.overlay;

public enum OverlayLayer {
    ABOVE_SCENE
}
