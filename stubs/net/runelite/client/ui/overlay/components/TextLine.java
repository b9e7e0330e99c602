// Stand-in for the client API (no registry serves it): draws one line of text at the top left.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

final class TextLine {
    static Dimension draw(Graphics2D graphics, Color color, String text) {
        FontMetrics metrics = graphics.getFontMetrics();
        graphics.setColor(color);
        graphics.drawString(text, 0, metrics.getAscent());
        return new Dimension(metrics.stringWidth(text), metrics.getHeight());
    }
}
