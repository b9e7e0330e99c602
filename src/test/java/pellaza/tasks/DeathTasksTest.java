package pellaza.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import org.junit.jupiter.api.Test;

class DeathTasksTest {
    private final Scene scene = new Scene();
    private final NPC grave = new NPC(9856, "Grave", Scene.AT_THE_ENTRANCE.dx(1));

    DeathTasksTest() throws Exception {
        scene.plugin.setVisible(true);
        scene.client.npcs.add(grave);
    }

    private void carryFairyRingItem() {
        scene.carry(1, new Item(772, "Dramen staff"));
    }

    @Test
    void afterADeathTheFairyRingItemIsFetchedFromTheNearestBank() {
        scene.tick();
        assertTrue(scene.client.log.contains("walk to " + BankLocation.CASTLE_WARS_BANK.getArea()));
        assertEquals("Grabbing fairy ring item [DEATH]", scene.task());
    }

    @Test
    void withTheFairyRingItemTheTeleportToTheBossIsUsed() {
        carryFairyRingItem();
        // the teleport's name and option are hidden strings, "" in this copy
        Item teleport = new Item(1, "", "");
        scene.carry(1, teleport);
        scene.client.varbits.put(15140, 1);
        scene.tick();
        assertTrue(scene.acted(teleport));
        assertEquals("Walking to pellaza [DEATH]", scene.task());
    }

    @Test
    void atTheEntranceTheItemsAreGrabbed() {
        carryFairyRingItem();
        scene.player.setWorldLocation(Scene.AT_THE_ENTRANCE);
        scene.tick();
        assertTrue(scene.acted(grave));
        assertEquals("Grabbing death items [DEATH]", scene.task());
    }

    @Test
    void theDeathFlowGoesFromTheBankToTheEntranceToTheGraveThenBackToBanking() {
        scene.player.setWorldLocation(Scene.BANK_CHEST);
        scene.client.bank.add(new Item(772, "Dramen staff"));
        scene.tick();
        scene.tick();
        assertTrue(Inventory.contains(772));
        scene.tick();
        assertTrue(scene.client.log.contains("walk to " + Scene.BOSS_ENTRANCE));
        scene.player.setWorldLocation(Scene.AT_THE_ENTRANCE);
        scene.tick();
        assertTrue(scene.acted(grave));
        scene.client.npcs.remove(grave);
        scene.tick();
        assertFalse(scene.plugin.isVisible());
        assertTrue(scene.plugin.isBanking());
    }
}
