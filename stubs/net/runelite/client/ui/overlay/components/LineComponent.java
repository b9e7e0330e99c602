// Stand-in for the client API (no registry serves it): a line of text, a left part and a right part.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

public class LineComponent implements LayoutableRenderableEntity {
    private final String left;
    private final String right;

    private LineComponent(String left, String right) {
        this.left = left;
        this.right = right;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        return TextLine.draw(graphics, Color.WHITE, left + "  " + right);
    }

    public static class Builder {
        private String left;
        private String right;

        public Builder left(String left) {
            this.left = left;
            return this;
        }

        public Builder right(String right) {
            this.right = right;
            return this;
        }

        public LineComponent build() {
            return new LineComponent(left, right);
        }
    }
}
