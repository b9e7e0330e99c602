package pellaza.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import javax.inject.Inject;

import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Toggling run", priority = Integer.MAX_VALUE)
public class RunToggleTask extends Task {
    private final SquirePellazaConfig config;
    private final SquirePellaza plugin;

    @Override
    public boolean run() {
        if (isNonZero(Movement.isRunEnabled() ? 1 : 0)) return false;
        // Only turn run on once there is at least 10 energy
        if (lessThan(Movement.getRunEnergy(), 10))
            return false;
        Movement.toggleRun();
        return true;

    }
    @Inject
    RunToggleTask(SquirePellaza plugin, SquirePellazaConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }
}
