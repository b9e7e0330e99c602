// The example: the client's part in small. It builds a stand-in scene (the player beside the boss in its
// instance), starts the plug-in through the stand-in plug-in manager, posts a few game ticks and an axe
// spawn, and prints what the tasks did on each tick.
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
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import pellaza.tasks.Constants;

public class PellazaExample {
    public static void main(String[] args) throws Exception {
        Client client = new Client();
        client.instanced = true;
        WorldPoint object = new WorldPoint(3000, 3000, 0);
        client.objects.add(new TileObject(Constants.objectId, "Rock", object));
        // the fight's tiles, as the tasks work them out from that object
        WorldPoint near = object.dx(-3).dy(5);
        WorldPoint approach = near.dx(1).dy(2);
        Player player = new Player("Squire", near);
        client.localPlayer = player;
        // the boss's name and attack option are hidden strings, null and "" in this copy
        NPC boss = new NPC(1, null, near.dx(-1), "");
        client.npcs.add(boss);
        for (int i = 0; i < 5; i++) {
            // the food's option is a hidden string, null in this copy
            client.inventory.add(new Item(385, "Shark", (String) null));
        }

        Injector injector = Guice.createInjector(new ClientModule(client));
        EventBus eventBus = injector.getInstance(EventBus.class);
        SquirePellaza plugin = injector.getInstance(PluginManager.class).startPlugin(SquirePellaza.class);

        tick(client, eventBus, plugin);
        // the fight is on: the boss fights back
        boss.setInteracting(player);
        player.setInteracting(boss);
        // an axe appears east of the fight
        NPC axe = new NPC(Constants.firstId, "Axe", object.dx(-4).dy(4));
        client.npcs.add(axe);
        eventBus.post(new NpcSpawned(axe));
        tick(client, eventBus, plugin);
        tick(client, eventBus, plugin);
        player.setWorldLocation(approach);
        for (int i = 0; i < 3; i++) {
            tick(client, eventBus, plugin);
        }
    }

    private static void tick(Client client, EventBus eventBus, SquirePellaza plugin) {
        client.tickCount++;
        int seen = client.log.size();
        eventBus.post(new GameTick());
        System.out.println("tick " + client.tickCount + ": current task " + plugin.getManager().getCurrentTask()
                + ", actions " + client.log.subList(seen, client.log.size()));
    }
}
