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
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.magic.Thralls;

@TaskDesc(name = "Using thrall", priority = 4999)
public class ThrallTask extends PellazaTask
{

    @Inject
    protected ThrallTask(SquirePellaza plugin, SquirePellazaConfig config, PellazaTracker tracker, TaskHelper taskHelper, Client client)
    {
        super(plugin, config, tracker, taskHelper, client);
    }

    @Override
    public boolean execute()
    {
        if (!Thralls.canUse()) return false;
        if (NPCs.getNearest(npc -> npc.getName().equalsIgnoreCase(decryptedStrings[0]) && npc.hasAction(decryptedStrings[1])) == null) return false;
        if (Players.getLocal() == null) return false;
        return Thralls.useBestThrall();
    }

    private static String[] decryptedStrings;
    private static int[] constants;
    private static void initConstants() {
        constants = new int[4];

        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 8;
    }
    // Decodes the class's string table once at class load.
    private static void initStrings() {
        decryptedStrings = new String[2];
        decryptedStrings[constants[0]] = decryptDes("rqbZjNrW5VNRAV4XKpnBFw==", "eHISd");
        decryptedStrings[constants[1]] = decryptBlowfish("HZodtpA6XS0=", "vMsJM");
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
    static {
        initConstants();
        initStrings();
    }
}
