package pellaza.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.EnumComposition;
import net.runelite.api.Item;
import net.runelite.api.Prayer;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.client.plugins.squire.Selection;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import org.junit.jupiter.api.Test;

class FightTasksTest {
    private final Scene scene = new Scene();

    FightTasksTest() throws Exception {
    }

    @Test
    void runIsSwitchedOnOnceThereIsEnergyForIt() {
        scene.client.runEnergy = 9;
        scene.tick();
        assertFalse(scene.client.runEnabled);
        scene.client.runEnergy = 10;
        scene.tick();
        assertTrue(scene.client.runEnabled);
    }

    @Test
    void aStaminaPotionIsDrunkWhenRunEnergyRunsLow() {
        scene.fight();
        Item stamina = new Item(12625, "Stamina potion(4)");
        scene.carry(1, stamina);
        scene.client.runEnergy = 20;
        scene.tick();
        assertTrue(scene.acted(stamina));
    }

    @Test
    void prayersAreSwitchedOffWhenTheBossIsNotInSight() {
        scene.fight();
        scene.client.activePrayers.add(Prayer.PIETY);
        scene.tick();
        assertTrue(scene.client.activePrayers.isEmpty());
    }

    @Test
    void lootIsPickedUp() {
        scene.fight();
        // the loot's names are hidden strings, "" or null in this copy
        TileItem loot = new TileItem(1, "", Scene.NEAR);
        scene.client.groundItems.add(loot);
        scene.tick();
        assertTrue(scene.acted(loot));
        assertEquals("Looting", scene.task());
    }

    @Test
    void aFullInventoryWithoutFoodGoesToTheBankInsteadOfLooting() {
        scene.fight();
        TileItem loot = new TileItem(1, "", Scene.NEAR);
        scene.client.groundItems.add(loot);
        scene.carry(28, new Item(995, "Coins"));
        scene.tick();
        assertFalse(scene.acted(loot));
        assertTrue(scene.plugin.isBanking());
    }

    private Item specFight() {
        scene.fight();
        Item specWeapon = new Item(4587, "Spec weapon");
        scene.carry(1, specWeapon);
        scene.carry(1, new Item(4151, "Main weapon"));
        scene.config("specGear", new Selection("Spec", new EquipmentSetup(Map.of(EquipmentInventorySlot.WEAPON, 4587))));
        scene.config("bankLoadout", new Selection("Main", new BankLoadout(new EquipmentSetup(Map.of(EquipmentInventorySlot.WEAPON, 4151)))));
        // the spec weapon costs 50% energy; the bar is full
        scene.client.enums.put(906, new EnumComposition(Map.of(4587, 500)));
        scene.client.varps.put(300, 1000);
        return specWeapon;
    }

    private int weapon() {
        return scene.client.equipment.get(EquipmentInventorySlot.WEAPON).getId();
    }

    @Test
    void theSpecGearIsWornAndTheSpecialAttackSwitchedOn() {
        specFight();
        scene.boss.setHealth(80, 100);
        scene.tick();
        assertEquals(4587, weapon());
        assertEquals(1, scene.client.getVarpValue(301));
    }

    @Test
    void outsideTheHealthBoundsTheBankLoadoutIsWornInstead() {
        Item specWeapon = specFight();
        scene.boss.setHealth(39, 100);
        scene.tick();
        assertEquals(4151, weapon());
        scene.client.inventory.add(scene.client.equipment.put(EquipmentInventorySlot.WEAPON, specWeapon));
        scene.client.inventory.remove(specWeapon);
        scene.config("specHp", 70);
        scene.boss.setHealth(80, 100);
        scene.tick();
        assertEquals(4151, weapon());
        assertEquals(0, scene.client.getVarpValue(301));
    }

    @Test
    void aBoostingPotionIsDrunk() {
        scene.fight();
        Item potion = new Item(12695, "Super combat potion(4)", "Drink");
        scene.carry(1, potion);
        scene.tick();
        assertTrue(scene.acted(potion));
    }

    @Test
    void theFightStartsWithEnoughFoodElseTheBankIsNext() {
        scene.fight();
        scene.boss.setInteracting(null);
        scene.player.setInteracting(null);
        scene.carry(3, Scene.food());
        scene.tick();
        assertFalse(scene.acted(scene.boss));
        assertTrue(scene.plugin.isBanking());
        scene.plugin.setBanking(false);
        scene.carry(1, Scene.food());
        scene.tick();
        assertTrue(scene.acted(scene.boss));
        assertEquals("Start Fight", scene.task());
    }

    @Test
    void theVisibleSporesAreClicked() {
        scene.fight();
        Widget first = new Widget(0x341000B);
        Widget second = new Widget(0x341000A);
        Widget hidden = new Widget(0x3410009);
        hidden.setHidden(true);
        List.of(first, second, hidden).forEach(w -> scene.client.widgets.put(w.getId(), w));
        scene.tick();
        assertTrue(scene.acted(first) && scene.acted(second));
        assertFalse(scene.acted(hidden));
        assertEquals("Clicking Spores", scene.task());
    }

    @Test
    void theBossIsAttackedWhenThePlayerStopsAttacking() {
        scene.fight();
        scene.player.setInteracting(null);
        scene.tick();
        assertTrue(scene.acted(scene.boss));
        assertEquals("Attack Boss", scene.task());
    }

    @Test
    void noThrallIsCastWhileThrallsCannotBeUsed() {
        // with thralls usable, the thrall task reads the name of the boss, which is null in this copy
        scene.fight();
        scene.tick();
        assertFalse(scene.client.log.contains("cast thrall"));
    }

    private boolean headedTo(WorldPoint tile) {
        return scene.client.log.contains("destination " + tile);
    }

    @Test
    void anAxeIsDodged() {
        scene.fight();
        scene.axe(6, 1);
        scene.tick();
        scene.tick();
        assertTrue(headedTo(Scene.APPROACH));
        assertEquals("Dodging Axe", scene.task());
    }

    @Test
    void afterASingleAxeThePlayerWaitsTwoTicksThenGoesBackToTheNearTile() {
        scene.fight();
        scene.axe(6, 1);
        scene.tick();
        scene.tick();
        scene.player.setWorldLocation(Scene.APPROACH);
        scene.tick();
        scene.tick();
        assertFalse(headedTo(Scene.NEAR));
        scene.tick();
        assertTrue(headedTo(Scene.NEAR));
    }

    @Test
    void afterADoubleAxeThePlayerGoesBackAtOnce() {
        scene.fight();
        scene.axe(6, -4);
        scene.axe(6, 1);
        scene.axe(6, 6);
        scene.tick();
        scene.tick();
        scene.player.setWorldLocation(Scene.APPROACH);
        scene.tick();
        assertTrue(headedTo(Scene.NEAR));
    }

    @Test
    void twoAxesOnOneSideAreDodgedToTheRetreatTile() {
        scene.fight();
        scene.axe(6, -4);
        scene.axe(6, 1);
        scene.tick();
        scene.tick();
        assertTrue(headedTo(Scene.RETREAT));
    }
}
