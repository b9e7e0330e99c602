// Stand-in for the squire helpers (no registry serves them): a choice in a config, by name, with the
// saved thing chosen (a bank loadout or an equipment setup).
package net.runelite.client.plugins.squire;

public class Selection {
    private final String selected;
    private final Object value;

    public Selection(String selected, Object value) {
        this.selected = selected;
        this.value = value;
    }

    public String getSelected() {
        return selected;
    }

    public <T> T selected(Class<T> type) {
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
