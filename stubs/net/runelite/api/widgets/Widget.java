// Stand-in for the client API (no registry serves it): an interface component, by its packed id.
package net.runelite.api.widgets;

import net.runelite.api.Interactable;

public class Widget extends Interactable {
    private boolean hidden;

    public Widget(int packedId, String... actions) {
        super(packedId, null, actions);
    }

    public boolean isVisible() {
        return !hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
