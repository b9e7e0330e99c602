package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TaskManager {
    private final List<Task> tasks = new ArrayList<>();
    private String currentTask;
    int sleepTicks;

    public void add(Task task) {
        task.manager = this;
        this.tasks.add(task);
        // highest priority first; the sort is stable, so ties keep the order added
        this.tasks.sort(Comparator.comparingInt((Task t) -> describe(t).priority()).reversed());
    }

    public void clear() {
        this.tasks.clear();
    }

    // Runs once a game tick: each task in turn until a blocking one acts
    public void run() {
        if (this.sleepTicks > 0) {
            this.sleepTicks--;
            return;
        }
        for (Task task : this.tasks) {
            if (!task.run()) {
                continue;
            }
            TaskDesc desc = describe(task);
            this.currentTask = desc.name();
            if (desc.blocking()) {
                return;
            }
        }
    }

    public String getCurrentTask() {
        return this.currentTask;
    }

    private static TaskDesc describe(Task task) {
        return task.getClass().getAnnotation(TaskDesc.class);
    }
}
