package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.pellaza.SquirePellaza;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.items.Inventory;

public abstract class DeathTask extends Task {
    // the boss entrance, the same area as BossPathTask's
    protected final WorldArea area = new WorldArea(new WorldPoint(1113, 3427, 0), new WorldPoint(1120, 3435, 0));
    @Inject
    protected SquirePellaza deathState;

    @Override
    public boolean run() {
        // Only runs after a death, until the items are grabbed back
        if (!this.deathState.isVisible()) {
            return false;
        }
        return this.execute();
    }

    public abstract boolean execute();

    // True once the inventory holds the item that FairyRingBankTask withdraws
    protected boolean isStopped() {
        return Inventory.contains(~0x54c9 & 0x57cd);
    }
}
