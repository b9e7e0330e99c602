package gg.normetro.client.plugins.fw;

public abstract class Task {
    TaskManager manager;

    public abstract boolean run();

    // The manager runs no task for the given number of game ticks
    protected void sleep(int ticks) {
        this.manager.sleepTicks = ticks;
    }
}
