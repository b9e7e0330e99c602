package pellaza.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.plugins.squire.BankLoadouts;
import net.unethicalite.api.items.Bank;

@TaskDesc(name="Withdrawing items", priority=2147482647, blocking=true)
public class WithdrawItemsTask extends BankTask {

    @Override
    public boolean execute() {
        if (!isInBankRegion()) {
            return false;
        }
        if (getBankLoadout() == null) {
            Log.error(messages[0]);
            return false;
        }
        if (!getBankLoadout().needsToBank()) {
            plugin.setBanking(false);
            Bank.close();
            sleep(3);
            return false;
        }
        if (!BankLoadouts.withdrawWithRetries(getBankLoadout(), 5)) {
            Log.info(messages[1]);
            return false;
        }
        sleep(2);
        return true;
    }

    private static String[] messages;
    private static int[] constants;
    private static void initConstants() {
        constants = new int[6];
        constants[0] = 0;
        constants[1] = 3;
        constants[2] = 5;
        constants[3] = 1;
        constants[4] = 2;
        constants[5] = 8;
    }
    private static void initStrings() {
        messages = new String[constants[4]];
        messages[constants[0]] = decryptXor("", "");
        messages[constants[3]] = decryptDes("", "");
    }
    private static String decryptXor(String s, String s2) {
        s = new String((Base64.getDecoder()).decode(s.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] charArray = s2.toCharArray();
        int z = constants[0];
        for (char c : s.toCharArray()) {
            stringBuilder.append((char)(c ^ charArray[z % charArray.length]));
            z += constants[3];
        }
        return String.valueOf(stringBuilder);
    }
    private static String decryptDes(String s, String s2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), constants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[4], secretKeySpec);
            return new String(cipher.doFinal((Base64.getDecoder()).decode(s.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    static {
        initConstants();
        initStrings();
    }
}
