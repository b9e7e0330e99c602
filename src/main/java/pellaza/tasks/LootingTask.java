package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.account.LocalPlayer;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDesc(name = "Looting", priority = 50000, blocking = true)
public class LootingTask extends Task
{
    private final SquirePellaza plugin;
    private final SquirePellazaConfig config;
    private PellazaTracker tracker;

    @Inject
    public LootingTask(SquirePellaza plugin, SquirePellazaConfig config)
    {
        this.config = config;
        this.plugin = plugin;
        this.tracker = plugin.getFightHandler();
    }

    public boolean run()
    {
        if (!Static.getClient().isInInstancedRegion()) return false;
        TileItem tileItem = TileItems.getNearest(x -> Constants.lootNames.contains(x.getName()));
        if (isNull(tileItem))
        {
            if (LocalPlayer.getAccountType().isIronman() || LocalPlayer.getAccountType().isGroupIronman())
            {
                tileItem = TileItems.getNearest(x -> x.getName().startsWith(decryptedStrings[3]));
                if (isNull(tileItem)) return false;
            }
            else
            {
                return false;
            }
        }
        if (Inventory.isFull())
        {
            Item inventoryItem = Inventory.getFirst(x -> x.hasAction(decryptedStrings[2]));
            if (isNull(inventoryItem))
            {
                plugin.setBanking(true);
                return false;
            }
            inventoryItem.interact(decryptedStrings[0]);
            return true;
        }
        tileItem.interact(decryptedStrings[1]);
        return true;
    }

    private static String[] decryptedStrings;
    private static int[] constants;

    private static void initConstants() {
        constants = new int[6];

        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 4;
        constants[5] = 8;
    }

    // Decodes the class's string table once at class load.
    private static void initStrings() {
        decryptedStrings = new String[4];
        decryptedStrings[constants[0]] = decryptDes("Q3Aq9DI+0rY=", "WpVGJ");
        decryptedStrings[constants[1]] = decryptBlowfish("cNGCBJSRzsg=", "RxfXW");
        decryptedStrings[constants[2]] = decryptDes("9Vl2yP9hGpo=", "ezUne");
        decryptedStrings[constants[3]] = decryptBlowfish("gUb4J2waMUz/cqe3X4JrJY9c3bmVgB0x", "yzNNy");
    }
    private static String decryptDes(String ciphertext, String key) {
        try {
            SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], desKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static String decryptBlowfish(String ciphertext, String key) {
        try {
            SecretKeySpec blowfishKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, blowfishKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static boolean isNull(Object object) {
        return object == null;
    }

    static {
        initConstants();
        initStrings();
    }
}
