// Stand-in for the squire helpers (no registry serves them): a saved loadout, the worn items and the
// inventory items (an id once for each item) to take from the bank.
package net.runelite.client.plugins.squire.bankloadouts;

import java.util.HashMap;
import java.util.Map;

import net.runelite.api.Item;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.client.Static;

public class BankLoadout {
    private final EquipmentSetup equipmentSetup;
    private final int[] inventory;

    public BankLoadout(EquipmentSetup equipmentSetup, int... inventory) {
        this.equipmentSetup = equipmentSetup;
        this.inventory = inventory;
    }

    public EquipmentSetup getEquipmentSetup() {
        return equipmentSetup;
    }

    public boolean needsToBank() {
        return !missing().isEmpty();
    }

    // Item id to how many more the inventory must hold; worn items of the setup need none
    public Map<Integer, Integer> missing() {
        Map<Integer, Integer> missing = new HashMap<>();
        equipmentSetup.getItems().forEach((slot, id) -> {
            if (!equipmentSetup.isWorn(slot)) {
                missing.merge(id, 1, Integer::sum);
            }
        });
        for (int id : inventory) {
            missing.merge(id, 1, Integer::sum);
        }
        for (Item item : Static.getClient().inventory) {
            missing.computeIfPresent(item.getId(), (id, count) -> count > 1 ? count - 1 : null);
        }
        return missing;
    }
}
