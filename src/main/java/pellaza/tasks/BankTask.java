package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import net.runelite.api.Client;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

public abstract class BankTask extends Task {
    @Inject
    protected Client client;
    @Inject
    protected SquirePellaza plugin;
    @Inject
    protected SquirePellazaConfig config;

    @Override
    public boolean run() {
        // Only runs while the plugin is in banking mode
        if (isZero(this.plugin.isBanking() ? 1 : 0)) {
            return false;
        }
        return this.execute();
    }

    protected abstract boolean execute();

    protected BankLoadout getBankLoadout() {
        return this.config.bankLoadout().selected(BankLoadout.class);
    }

    protected boolean isInBankRegion() {
        return this.isInRegion(this.config.bank().getRegionId());
    }

    private static boolean equal(int n, int n2) {
        return n == n2;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    public int getRegionId() {
        final WorldPoint worldLocation = this.client.getLocalPlayer().getWorldLocation();
        final LocalPoint localLocation = this.client.getLocalPlayer().getLocalLocation();
        if (isNonZero(this.client.isInInstancedRegion() ? 1 : 0)) {
            return WorldPoint.fromLocalInstance(this.client, localLocation).getRegionID();
        }
        return worldLocation.getRegionID();
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    public boolean isInRegion(final int n) {
        return equal(this.getRegionId(), n);
    }
}
