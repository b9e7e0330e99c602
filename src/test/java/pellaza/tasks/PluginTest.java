package pellaza.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.pellaza.overlay.SquirePellazaBox;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;

import net.runelite.api.Item;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import org.junit.jupiter.api.Test;

class PluginTest {
    private final Scene scene = new Scene();

    PluginTest() throws Exception {
    }

    private List<Overlay> overlays() {
        return scene.injector.getInstance(OverlayManager.class).getOverlays();
    }

    @Test
    void startAddsBothOverlaysAndStopUndoesTheStart() throws Exception {
        assertEquals(List.of(SquirePellazaBox.class, PellazaOverlay.class), overlays().stream().map(Object::getClass).toList());
        scene.injector.getInstance(PluginManager.class).stopPlugin(scene.plugin);
        assertTrue(overlays().isEmpty());
        scene.axe(6, 1);
        scene.tick();
        assertTrue(scene.client.log.isEmpty());
        assertTrue(scene.plugin.getFightHandler().getQueuedOffsets().isEmpty());
    }

    @Test
    void aTickRunsTheTasksByPriorityUntilABlockingOneActs() {
        scene.client.runEnergy = 20;
        scene.carry(1, new Item(12625, "Stamina potion(4)"));
        scene.tick();
        // the run toggle does not block; the path to the boss does, before the stamina task
        assertEquals(List.of("toggle run", "walk to " + Scene.BOSS_ENTRANCE), scene.client.log);
        assertEquals("Pathing to Boss", scene.task());
    }

    @Test
    void thePaintDrawsNothingWhenSwitchedOffAndCountsKillsPerHour() {
        SquirePellazaBox box = (SquirePellazaBox) overlays().get(0);
        Graphics2D graphics = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB).createGraphics();
        scene.config("disablePaint", true);
        assertNull(box.render(graphics));
        assertNull(overlays().get(1).render(graphics));
        assertEquals(0, box.perHour(0));
        assertTrue(box.perHour(2) >= 2 && box.perHour(4) > box.perHour(2));
    }
}
