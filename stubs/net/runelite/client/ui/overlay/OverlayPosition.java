// Stand-in for the client API (no registry serves it): where an overlay is placed.
package net.runelite.client.ui.overlay;

public enum OverlayPosition {
    DYNAMIC,
    BOTTOM_LEFT
}
