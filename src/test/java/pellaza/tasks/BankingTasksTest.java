package pellaza.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Map;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.client.plugins.squire.Selection;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.items.Inventory;
import org.junit.jupiter.api.Test;

class BankingTasksTest {
    private final Scene scene = new Scene();

    BankingTasksTest() throws Exception {
    }

    @Test
    void atTheBossEntranceTheDialogOptionIsChosen() {
        scene.player.setWorldLocation(Scene.AT_THE_ENTRANCE);
        scene.client.dialogOpen = true;
        // the option is a hidden string, null in this copy
        scene.client.dialogOptions.addAll(Arrays.asList("No", null));
        scene.tick();
        assertTrue(scene.client.log.contains("choose option 2: null"));
        assertEquals("Pathing to Boss", scene.task());
    }

    @Test
    void bankingWalksToTheBank() {
        scene.plugin.setBanking(true);
        scene.tick();
        assertTrue(scene.client.log.contains("walk to " + Scene.BANK_CHEST));
        assertEquals("Walking to the bank", scene.task());
    }

    private void atTheBank(int food) {
        scene.plugin.setBanking(true);
        scene.player.setWorldLocation(Scene.BANK_CHEST);
        scene.config("bankLoadout", new Selection("Main",
                new BankLoadout(new EquipmentSetup(Map.of(EquipmentInventorySlot.WEAPON, 4151)), 385, 385)));
        scene.client.bank.add(new Item(4151, "Main weapon"));
        for (int i = 0; i < food; i++) {
            scene.client.bank.add(Scene.food());
        }
    }

    @Test
    void theLoadoutIsWithdrawn() {
        atTheBank(3);
        scene.tick();
        assertTrue(Inventory.contains(4151));
        assertEquals(2, Inventory.getCount(item -> item.getId() == 385));
        assertEquals("Withdrawing items", scene.task());
    }

    @Test
    void bankingGoesOnUntilTheLoadoutIsComplete() {
        atTheBank(1);
        scene.tick();
        assertTrue(scene.plugin.isBanking());
        scene.client.bank.add(Scene.food());
        scene.tick();
        // withdrawn: two ticks of sleep, then the bank is closed
        scene.tick();
        scene.tick();
        assertTrue(scene.plugin.isBanking());
        scene.tick();
        assertFalse(scene.plugin.isBanking());
        assertFalse(scene.client.bankOpen);
    }
}
