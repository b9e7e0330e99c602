// Stand-in for the client API (no registry serves it): the client's colours that the plug-in uses.
package net.runelite.client.ui;

import java.awt.Color;

public class ColorScheme {
    public static final Color BRAND_ORANGE = new Color(220, 138, 0);
}
