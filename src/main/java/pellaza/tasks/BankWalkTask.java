package pellaza.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking to the bank", priority = 2147483597, blocking = true)
public class BankWalkTask extends BankTask {
    private static String[] strings;

    static {
        initStrings();
    }

    // Fills the encoded string table used by this task
    private static void initStrings() {
        strings = new String[5];
        strings[0] = decodeXor("", "");
        strings[1] = decodeDes("", "");
        strings[2] = decodeXor("", "");
        strings[3] = decodeCipher("", "");
        strings[4] = decodeCipher("", "");
    }

    @Override
    protected boolean execute() {
        if (client.isInInstancedRegion()) {
            TileObject rock = TileObjects.getNearest(
                object -> object.getName().equals(strings[3])
                    && object.hasAction(strings[4])
            );

            if (rock != null) {
                rock.interact(strings[0]);

                return true;
            }
        }

        if (config.earlyBank() && eatFood()) return true;

        if (isInBankRegion()) return false;

        Movement.walkTo(config.bank().getLocation());
        return true;
    }

    private boolean eatFood() {
        if (Combat.getCurrentHealth() > config.eatAt()) return false;
        Item food = Inventory.getFirst(i -> i.hasAction(strings[2]));

        if (food == null) return false;

        food.interact(strings[1]);

        return true;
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

    // Base64 decode, then decrypt with a key made from the full digest of the key string
    private static String decodeCipher(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
