package pellaza.tasks;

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
import javax.inject.Inject;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Stamina handler", priority = 2137483647)
public class StaminaTask extends Task {
    private final SquirePellaza plugin;
    private static String[] stringConstants;
    private final SquirePellazaConfig config;

    static {
        initStringConstants();
    }

    @Override
    public boolean run() {
        Item stamina = Inventory.getFirst(i -> i.getName().contains(stringConstants[2]));
        if (isNull(stamina)) {
            return false;

        }
        // Enough run energy left, nothing to drink yet
        if (greaterOrEqual(Movement.getRunEnergy(), 30)) {
            return false;

        }
        if (isNonZero(Movement.isStaminaBoosted() ? 1 : 0)) {
            if (lessThan(Movement.getRunEnergy(), 10)) {
                stamina.interact(stringConstants[0]);
                return true;

            }
            return false;

        }
        stamina.interact(stringConstants[1]);
        return true;

    }
    @Inject
    StaminaTask(SquirePellaza plugin, SquirePellazaConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean greaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int i = 0;
        for (char c : s3.toCharArray()) {
            sb.append((char)(c ^ charArray[i % charArray.length]));
            ++i;
        }
        return String.valueOf(sb);
    }

    private static String decryptDes(String s, String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initStringConstants() {
        stringConstants = new String[3];
        StaminaTask.stringConstants[0] = xorDecode("", "");
        StaminaTask.stringConstants[1] = decryptDes("", "");
        StaminaTask.stringConstants[2] = xorDecode("", "");
    }
}
