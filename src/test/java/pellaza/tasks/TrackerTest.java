/*
 * Checks how the tracker that the plug-in gives as its fight handler turns each scene.axe call
 * into a queued offset at once, and on the next scene.tick into pending attack markers. It also
 * checks how a game message ends the fight. Each test gets its own fresh scene in a fight, built
 * by the field initialisers.
 */
package pellaza.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.runelite.api.ChatMessageType;
import net.runelite.api.events.ChatMessage;
import org.junit.jupiter.api.Test;

class TrackerTest {
    private final Scene scene = new Scene().fight();
    private final PellazaTracker tracker = scene.plugin.getFightHandler();

    /**
     * Field initialisers run inside this constructor, so it must declare the checked exception
     * that building the scene may throw.
     */
    TrackerTest() throws Exception {
    }

    private List<String> markers() {
        // One "ticks/index/visible" string per marker, so a whole list compares in one assertion.
        return tracker.getPendingAttacks().stream().map(m -> m.getTicks() + "/" + m.getIndex() + "/" + m.isVisible()).toList();
    }

    @Test
    void anAxeBecomesAPendingAttackOnTheNextTick() {
        scene.axe(6, 1);
        assertEquals(List.of(2), tracker.getQueuedOffsets());
        scene.tick();
        assertEquals(List.of("2/0/false"), markers());
        assertTrue(tracker.getQueuedOffsets().isEmpty());
    }

    @Test
    void theSlotsOfASideMakeOneMarkerDoubleWhenAllThreeCome() {
        scene.axe(6, -4);
        scene.axe(6, 1);
        scene.axe(6, 6);
        assertEquals(List.of(1, 2, 3), tracker.getQueuedOffsets());
        scene.tick();
        // Three axes at x 6 yield a single visible marker at 2 ticks, not three markers.
        assertEquals(List.of("2/0/true"), markers());
        scene.axe(6, -4);
        scene.axe(6, 1);
        scene.tick();
        // the dodge took the first marker on its tick
        assertEquals(List.of("3/1/false"), markers());
    }

    @Test
    void theOtherSideComesSixTicksLater() {
        scene.axe(-4, 1);
        scene.axe(-4, 6);
        scene.axe(-4, -4);
        // The queue keeps call order, so it reads 6, 5, 7 rather than sorted.
        assertEquals(List.of(6, 5, 7), tracker.getQueuedOffsets());
        scene.tick();
        assertEquals(List.of("7/0/true"), markers());
    }

    @Test
    void theMiddleSlotsAndOtherOffsetsMakeNoMarker() {
        scene.axe(1, 6);
        scene.axe(1, -4);
        scene.axe(2, 2);
        assertEquals(List.of(4, 8, -1), tracker.getQueuedOffsets());
        scene.tick();
        // Offsets 4, 8 and -1 are queued, yet the tick leaves no marker.
        assertTrue(markers().isEmpty());
    }

    @Test
    void aGameMessageCountsAKillAndResetsTheFight() {
        // the kill message is a hidden string, "" in this copy, so any game message counts;
        // the death message is null in this copy, so the handler throws after that
        scene.axe(6, 1);
        scene.tick();
        scene.eventBus.post(new ChatMessage(ChatMessageType.PUBLICCHAT, "hello"));
        // A public chat message leaves the phase at 0; only the game message below moves it to 1
        // and clears the markers.
        assertEquals(0, scene.plugin.getPhase());
        scene.eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "anything"));
        assertEquals(1, scene.plugin.getPhase());
        assertTrue(tracker.getPendingAttacks().isEmpty());
    }
}
