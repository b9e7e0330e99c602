package gg.normetro.client.plugins.fw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TaskManagerTest {
    private final List<String> ran = new ArrayList<>();
    private final TaskManager manager = new TaskManager();

    @TaskDesc(name = "low", priority = 1)
    class Low extends Task {
        @Override
        public boolean run() {
            ran.add("low");
            return true;
        }
    }

    @TaskDesc(name = "high", priority = 5)
    class High extends Task {
        boolean acts;

        @Override
        public boolean run() {
            ran.add("high");
            return acts;
        }
    }

    @TaskDesc(name = "blocker", priority = 5, blocking = true)
    class Blocker extends Task {
        int sleep;

        @Override
        public boolean run() {
            ran.add("blocker");
            sleep(sleep);
            return true;
        }
    }

    @Test
    void runsHighestPriorityFirstAndTiesInTheOrderAdded() {
        manager.add(new Low());
        manager.add(new High());
        manager.add(new Blocker());
        manager.run();
        assertEquals(List.of("high", "blocker"), ran);
        assertEquals("blocker", manager.getCurrentTask());
    }

    @Test
    void aTaskThatDoesNotBlockLetsTheLowerOnesRun() {
        High high = new High();
        high.acts = true;
        manager.add(high);
        manager.add(new Low());
        manager.run();
        assertEquals(List.of("high", "low"), ran);
        assertEquals("low", manager.getCurrentTask());
    }

    @Test
    void aTaskThatDoesNotActNamesNoTask() {
        manager.add(new High());
        manager.run();
        assertNull(manager.getCurrentTask());
    }

    @Test
    void sleepSkipsThatManyTicks() {
        Blocker blocker = new Blocker();
        blocker.sleep = 2;
        manager.add(blocker);
        for (int i = 0; i < 4; i++) {
            manager.run();
        }
        assertEquals(List.of("blocker", "blocker"), ran);
    }
}
