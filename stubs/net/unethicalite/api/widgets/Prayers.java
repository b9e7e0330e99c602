// Stand-in for the client API (no registry serves it): the prayers of the stand-in client.
package net.unethicalite.api.widgets;

import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.unethicalite.client.Static;

public class Prayers {
    public static int getPoints() {
        return Static.getClient().prayerPoints;
    }

    // Switches to exactly the given prayers
    public static void flick(List<Prayer> prayers) {
        Client client = Static.getClient();
        client.activePrayers.clear();
        client.activePrayers.addAll(prayers);
        client.record("pray " + prayers);
    }

    public static void disableAll() {
        Static.getClient().activePrayers.clear();
    }
}
