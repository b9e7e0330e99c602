package gg.normetro.pellaza;

import com.google.inject.Provides;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.pellaza.overlay.SquirePellazaBox;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.ui.overlay.OverlayManager;
import pellaza.tasks.AttackBossTask;
import pellaza.tasks.BankWalkTask;
import pellaza.tasks.BossPathTask;
import pellaza.tasks.ClickSporesTask;
import pellaza.tasks.DodgeAxeTask;
import pellaza.tasks.DrinkBoostTask;
import pellaza.tasks.FairyRingBankTask;
import pellaza.tasks.GrabDeathItemsTask;
import pellaza.tasks.LootingTask;
import pellaza.tasks.PellazaOverlay;
import pellaza.tasks.PellazaTracker;
import pellaza.tasks.PrayerFlickTask;
import pellaza.tasks.RunToggleTask;
import pellaza.tasks.SpecGearTask;
import pellaza.tasks.StaminaTask;
import pellaza.tasks.StartFightTask;
import pellaza.tasks.TaskHelper;
import pellaza.tasks.ThrallTask;
import pellaza.tasks.WalkToPellazaTask;
import pellaza.tasks.WithdrawItemsTask;

public class SquirePellaza extends Plugin {
    private static final List<Class<? extends Task>> TASKS = List.of(
            RunToggleTask.class, StaminaTask.class, PrayerFlickTask.class, LootingTask.class,
            SpecGearTask.class, DrinkBoostTask.class, StartFightTask.class, ClickSporesTask.class,
            DodgeAxeTask.class, AttackBossTask.class, ThrallTask.class, BossPathTask.class,
            BankWalkTask.class, WithdrawItemsTask.class, FairyRingBankTask.class,
            WalkToPellazaTask.class, GrabDeathItemsTask.class);

    @Inject
    private SquirePellazaConfig config;
    @Inject
    private EventBus eventBus;
    @Inject
    private OverlayManager overlayManager;
    @Inject
    private PellazaTracker fightHandler;
    @Inject
    private TaskHelper taskHelper;
    @Inject
    private SquirePellazaBox box;
    @Inject
    private PellazaOverlay overlay;

    private final TaskManager manager = new TaskManager();
    // tiles marked during a kill, cleared when the tracker resets
    private final List<WorldPoint> points = new ArrayList<>();
    private Instant started;
    private int phase;
    private boolean banking;
    private boolean visible;
    private boolean flagged;

    @Provides
    SquirePellazaConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquirePellazaConfig.class);
    }

    @Override
    protected void startUp() {
        this.started = Instant.now();
        this.eventBus.register(this.fightHandler);
        this.eventBus.register(this.taskHelper);
        this.overlayManager.add(this.box);
        this.overlayManager.add(this.overlay);
        for (Class<? extends Task> task : TASKS) {
            this.manager.add(this.injector.getInstance(task));
        }
    }

    @Override
    protected void shutDown() {
        this.manager.clear();
        this.overlayManager.remove(this.overlay);
        this.overlayManager.remove(this.box);
        this.eventBus.unregister(this.taskHelper);
        this.eventBus.unregister(this.fightHandler);
    }

    @Subscribe
    public void onGameTick(GameTick tick) {
        this.manager.run();
    }

    public TaskManager getManager() {
        return this.manager;
    }

    public PellazaTracker getFightHandler() {
        return this.fightHandler;
    }

    public Instant getStarted() {
        return this.started;
    }

    public int getPhase() {
        return this.phase;
    }

    public void incrementPhase() {
        this.phase++;
    }

    public boolean isBanking() {
        return this.banking;
    }

    public void setBanking(boolean banking) {
        this.banking = banking;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    public boolean isPaintDisabled() {
        return this.config.disablePaint();
    }

    public void clearPoints() {
        this.points.clear();
    }
}
