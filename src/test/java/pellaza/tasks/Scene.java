package pellaza.tasks;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.pellaza.SquirePellaza;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.ClientModule;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;

// A stand-in world with the plug-in started in it, as the client starts it.
// In this copy the hidden strings are null or "": the boss has no name and "" as its attack option,
// and food has a null option.
class Scene {
    static final WorldPoint OBJECT = new WorldPoint(3000, 3000, 0);
    static final WorldPoint TARGET = OBJECT.dx(2).dy(5);
    static final WorldPoint NEAR = TARGET.dx(-5);
    static final WorldPoint APPROACH = NEAR.dx(1).dy(2);
    static final WorldPoint RETREAT = NEAR.dx(1).dy(-2);
    static final WorldPoint BOSS_ENTRANCE = new WorldPoint(1117, 3428, 0);
    static final WorldPoint AT_THE_ENTRANCE = new WorldPoint(1115, 3430, 0);
    static final WorldPoint BANK_CHEST = new WorldPoint(2443, 3083, 0);

    final Client client = new Client();
    final Injector injector = Guice.createInjector(new ClientModule(client));
    final EventBus eventBus = injector.getInstance(EventBus.class);
    final Player player = new Player("Squire", new WorldPoint(2600, 3100, 0));
    final NPC boss = new NPC(1, null, NEAR.dx(-1), "");
    final SquirePellaza plugin;

    Scene() throws Exception {
        client.localPlayer = player;
        plugin = injector.getInstance(PluginManager.class).startPlugin(SquirePellaza.class);
    }

    // In the instance beside the boss, which fights back
    Scene fight() {
        client.instanced = true;
        client.objects.add(new TileObject(Constants.objectId, "Rock", OBJECT));
        client.npcs.add(boss);
        player.setWorldLocation(NEAR);
        boss.setInteracting(player);
        player.setInteracting(boss);
        return this;
    }

    // An axe spawns at the given offset from the tile beside the fight's object
    void axe(int dx, int dy) {
        eventBus.post(new NpcSpawned(new NPC(Constants.firstId, "Axe", TARGET.dx(-dx).dy(-dy))));
    }

    void tick() {
        client.tickCount++;
        eventBus.post(new GameTick());
    }

    void config(String key, Object value) {
        injector.getInstance(ConfigManager.class).setConfiguration("squirepellaza", key, value);
    }

    void carry(int count, Item item) {
        for (int i = 0; i < count; i++) {
            client.inventory.add(item);
        }
    }

    static Item food() {
        return new Item(385, "Shark", (String) null);
    }

    boolean acted(Object target) {
        return client.log.stream().anyMatch(entry -> entry.startsWith(target + ": "));
    }

    String task() {
        return plugin.getManager().getCurrentTask();
    }
}
