package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Start Fight", priority = 10000, blocking = true)
public class StartFightTask extends PellazaTask {
    private static String[] stringConstants;

    @Inject
    protected StartFightTask(SquirePellaza pellaza, SquirePellazaConfig config, PellazaTracker tracker, TaskHelper helper, Client client) {
        super(pellaza, config, tracker, helper, client);
    }

    @Override
    public boolean execute() {
        if (isNonZero(this.needsInteraction ? 1 : 0)) {
            return false;
        }
        if (isNotNull(this.player.getInteracting()) && isNonZero(this.player.getInteracting().getName().equals(stringConstants[0]) ? 1 : 0)) {
            return true;
        }
        // Not enough food in the inventory: go banking instead of starting the fight
        if (lessThan(Inventory.getCount(item -> item.hasAction(stringConstants[2])), this.config.food())) {
            this.pellaza.setBanking(true);
            return false;
        }
        this.npc.interact(stringConstants[1]);
        return true;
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

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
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
        StartFightTask.stringConstants[0] = decryptDes("", "");
        StartFightTask.stringConstants[1] = xorDecode("", "");
        StartFightTask.stringConstants[2] = decryptDes("", "");
    }

    static {
        initStringConstants();
    }
}
