// Stand-in for the client API (no registry serves it): a line of coloured title text.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

public class TitleComponent implements LayoutableRenderableEntity {
    private final String text;
    private final Color color;

    private TitleComponent(String text, Color color) {
        this.text = text;
        this.color = color;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        return TextLine.draw(graphics, color, String.valueOf(text));
    }

    public static class Builder {
        private String text;
        private Color color = Color.WHITE;

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder color(Color color) {
            this.color = color;
            return this;
        }

        public TitleComponent build() {
            return new TitleComponent(text, color);
        }
    }
}
