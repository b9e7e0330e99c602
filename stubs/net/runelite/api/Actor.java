// Stand-in for the client API (no registry serves it): a player or NPC of the stand-in world.
package net.runelite.api;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

public abstract class Actor extends Locatable {
    private Actor interacting;
    private int healthRatio = -1;
    private int healthScale = -1;

    protected Actor(int id, String name, WorldPoint location, String... actions) {
        super(id, name, location, actions);
    }

    public Actor getInteracting() {
        return interacting;
    }

    public void setInteracting(Actor interacting) {
        this.interacting = interacting;
    }

    public int getHealthRatio() {
        return healthRatio;
    }

    public int getHealthScale() {
        return healthScale;
    }

    // The health bar: ratio of scale; -1 while no bar shows
    public void setHealth(int ratio, int scale) {
        this.healthRatio = ratio;
        this.healthScale = scale;
    }

    // Every actor of the stand-in world fills one tile
    public WorldArea getWorldArea() {
        return new WorldArea(getWorldLocation(), getWorldLocation());
    }
}
