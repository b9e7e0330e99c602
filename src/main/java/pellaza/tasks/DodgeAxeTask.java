package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import net.runelite.api.Client;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.client.Static;

@TaskDesc(name="Dodging Axe", priority=5000, blocking=true)
public class DodgeAxeTask extends PellazaTask {

    @Inject
    protected DodgeAxeTask(SquirePellaza plugin, SquirePellazaConfig config, PellazaTracker tracker, TaskHelper taskHelper, Client client) {
        super(plugin, config, tracker, taskHelper, client);
    }

    private boolean dodging = constants[0] != 0;

    @Override
    public boolean execute() {
        int tick = Static.getClient().getTickCount();
        tracker.getPendingAttacks().removeIf(marker -> marker.getTicks() < tick);
        if (tracker.getPendingAttacks().size() > constants[0] && tracker.getPendingAttacks().get(constants[0]).ticks == tick) {
            Marker attack = tracker.getPendingAttacks().get(constants[0]);
            dodging = attack.visible;
            if (attack.index == constants[0]) {
                Movement.setDestination(approachPoint);
            }
            if (attack.index == constants[1]) {
                Movement.setDestination(retreatPoint);
            }
            tracker.getPendingAttacks().remove(constants[0]);
            return constants[1] != constants[0];
        }

        if (player.getWorldLocation().equals(nearPoint)) {
            dodging = constants[0] != constants[0];
            return constants[0] != constants[0];
        }

        if (dodging == (constants[0] != constants[0])) {
            if (taskHelper.getCounter() < constants[2]) {
                return constants[0] != constants[0];
            }
        }

        Movement.setDestination(nearPoint);
        return constants[1] != constants[0];
    }

    private static int[] constants;
    private static void initConstants() {
        constants = new int[3];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
    }
    static {
        initConstants();
    }
}
