/*
 * Mutable holder that pairs a tick count with an index and a visibility flag; it has plain getters
 * and setters and no checks on any value.
 */
package pellaza.tasks;

public class Marker {
    public int index;
    public int ticks;
    public boolean visible;

    /**
     * Arguments come in the order ticks, index, visible, which differs from the field order, so
     * callers must pass ticks first.
     */
    public Marker(int ticks, int index, boolean visible) {
        this.ticks = ticks;
        this.index = index;
        this.visible = visible;
    }

    public int getTicks() {
        return this.ticks;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setTicks(int ticks) {
        this.ticks = ticks;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
