// Stand-in for the squire helpers (no registry serves them): a saved set of worn items, an item id a slot.
package net.runelite.client.plugins.squire.equipment;

import java.util.Map;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

public class EquipmentSetup {
    private final Map<EquipmentInventorySlot, Integer> items;

    public EquipmentSetup(Map<EquipmentInventorySlot, Integer> items) {
        this.items = items;
    }

    public Map<EquipmentInventorySlot, Integer> getItems() {
        return items;
    }

    public int get(EquipmentInventorySlot slot) {
        return items.getOrDefault(slot, -1);
    }

    public boolean isWorn(EquipmentInventorySlot slot) {
        Item worn = Static.getClient().equipment.get(slot);
        return worn != null && worn.getId() == get(slot);
    }

    public boolean isEquipped() {
        return items.keySet().stream().allMatch(this::isWorn);
    }

    // Wears each item of the setup that the inventory holds; what it replaces goes to the inventory
    public void swap() {
        Client client = Static.getClient();
        items.forEach((slot, id) -> {
            Item item = Inventory.getFirst(i -> i.getId() == id);
            if (isWorn(slot) || item == null) {
                return;
            }
            client.inventory.remove(item);
            Item replaced = client.equipment.put(slot, item);
            if (replaced != null) {
                client.inventory.add(replaced);
            }
            client.record("wear " + item);
        });
    }
}
