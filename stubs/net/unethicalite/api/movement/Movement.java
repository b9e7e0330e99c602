// Stand-in for the client API (no registry serves it): running and walking; a walk is recorded in the
// client's log, and the test or example moves the player.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Movement {
    public static boolean isRunEnabled() {
        return Static.getClient().runEnabled;
    }

    public static int getRunEnergy() {
        return Static.getClient().runEnergy;
    }

    public static void toggleRun() {
        Client client = Static.getClient();
        client.runEnabled = !client.runEnabled;
        client.record("toggle run");
    }

    public static boolean isStaminaBoosted() {
        return Static.getClient().staminaBoosted;
    }

    public static void setDestination(WorldPoint destination) {
        Static.getClient().record("destination " + destination);
    }

    public static void walkTo(WorldPoint destination) {
        Static.getClient().record("walk to " + destination);
    }

    public static void walkTo(WorldArea destination) {
        Static.getClient().record("walk to " + destination);
    }
}
