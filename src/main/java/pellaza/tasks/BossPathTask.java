package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.stream.IntStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.client.Static;

@TaskDesc(name = "Pathing to Boss", priority = 2147483547, blocking = true)
public class BossPathTask extends BankTask {
    private static String[] strings;

    private final PellazaTracker tracker;

    private final int BOSS_AREA_REGION = 4661;
    private static final int REQUIRED_VARBIT = 15140;
    private WorldArea bossArea = new WorldArea(
        new WorldPoint(1113, 3427, 0),
        new WorldPoint(1120, 3435, 0)
    );

    private static WorldPoint APPROACH_POINT = new WorldPoint(1117, 3428, 0);

    static {
        initStrings();
    }

    // Fills the encoded string table used by this task
    private static void initStrings() {
        strings = new String[6];
        strings[0] = decodeDes("", "");
        strings[1] = decodeDes("", "");
        strings[2] = decodeDes("", "");
        strings[3] = decodeXor("", "");
        strings[4] = decodeDes("", "");
        strings[5] = decodeDes("", "");
    }

    @Inject
    public BossPathTask(SquirePellaza plugin) {
        this.tracker = plugin.getFightHandler();
    }

    @Override
    public boolean run() {
        if (plugin.isBanking()) {
            return false;
        }
        return execute();
    }

    @Override
    public boolean execute() {
        if (Static.getClient().isInInstancedRegion()) return false;
        if (plugin.isVisible()) return true;
        Player player = Players.getLocal();
        if (player == null) return false;
        if (bossArea.contains(player)) {
            if (Dialog.isViewingOptions()) {
                Dialog.chooseOption(strings[0]);
                return true;
            }
            interactWithObject(strings[1], strings[2], 49495, player);
            return true;
        }

        if (needsSupplies()) {
            if (Dialog.isOpen() && Dialog.isViewingOptions()) {
                Dialog.chooseOption(5);
            }
            Inventory.getFirst(strings[3]).interact(strings[4]);
            return true;
        }

        Movement.walkTo(APPROACH_POINT);

        return true;
    }

    private boolean needsSupplies() {
        return IntStream.of(client.getMapRegions()).noneMatch(i -> i == BOSS_AREA_REGION)
        && client.getVarbitValue(REQUIRED_VARBIT) == 1 && Inventory.contains(strings[5]);
    }

    private void interactWithObject(String name, String action, int objectId, Player player) {
        TileObject object = TileObjects.getNearest(o -> o.getId() == objectId && o.getName().equals(name) && o.hasAction(action));

        if (object == null) {
            return;
        }

        if (player.isMoving()) {
            return;
        }

        object.interact(action);
    }

    // Base64 decode, then XOR with the repeating key
    private static String decodeXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    // Base64 decode, then DES decrypt with a key derived from the digest of the key string
    private static String decodeDes(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
