package pellaza.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;

@Singleton
public class TaskHelper {
    private final Client client;
    private WorldPoint lastTile;
    private int counter;

    @Inject
    public TaskHelper(Client client) {
        this.client = client;
    }

    // Counts the game ticks that the local player has stood on the same tile
    @Subscribe
    public void onGameTick(GameTick tick) {
        Player player = this.client.getLocalPlayer();
        if (player == null) {
            return;
        }
        WorldPoint tile = player.getWorldLocation();
        this.counter = tile.equals(this.lastTile) ? this.counter + 1 : 0;
        this.lastTile = tile;
    }

    public int getCounter() {
        return this.counter;
    }
}
