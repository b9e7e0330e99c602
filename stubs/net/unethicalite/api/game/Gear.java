// Stand-in for the client API (no registry serves it): gear helpers.
package net.unethicalite.api.game;

import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

public class Gear {
    public static void swapTo(EquipmentSetup setup) {
        setup.swap();
    }
}
