package gg.normetro.pellaza;

import net.runelite.api.coords.WorldPoint;

public enum PellazaBank {
    CASTLE_WARS(new WorldPoint(2443, 3083, 0));

    private final WorldPoint location;

    PellazaBank(WorldPoint location) {
        this.location = location;
    }

    public WorldPoint getLocation() {
        return this.location;
    }

    public int getRegionId() {
        return this.location.getRegionID();
    }
}
