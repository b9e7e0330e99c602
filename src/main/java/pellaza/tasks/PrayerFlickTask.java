package pellaza.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.client.Static;

@TaskDesc(name = "Prayer Flicking", priority = 2147483646)
public class PrayerFlickTask extends Task
{
    public boolean run()
    {
        NPC npc;
        TileObject pool = TileObjects.getNearest(Constants.poolId, Constants.secondPoolId);
        if ((npc = NPCs.getNearest(decryptedStrings[0])) != null && npc.getInteracting() != null && pool != null)
        {
            if (Prayers.getPoints() <= 0) return false;
            else Prayers.flick(selectPrayers());
            return false;
        }
        Prayers.disableAll();
        return false;
    }

    private static String[] decryptedStrings;
    private static int[] constants;

    // Decodes the class's string table once at class load.
    private static void initStrings() {
        decryptedStrings = new String[1];
        decryptedStrings[constants[1]] = decryptBlowfish("Bl6hKWGxBy1DSxBfCkvmBQ==", "cPVKW");
    }
    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    private static boolean isPositive(int value) {
        return value > 0;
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

    private List<Prayer> selectPrayers()
    {
        List<Prayer> prayers = new ArrayList<>();
        if (isNotEqual(Static.getClient().getVarbitValue(3909), 8))
        {
            prayers.addAll(Arrays.asList(Prayer.INCREDIBLE_REFLEXES, Prayer.ULTIMATE_STRENGTH, Prayer.STEEL_SKIN));
        }
        else
        {
            prayers.add(Prayer.PIETY);
        }
        Projectile p;
        if ((p = Projectiles.getNearest(Constants.projectileId)) != null && isLessThan(p.getRemainingCycles(), 60) && isPositive(p.getRemainingCycles()))
        {
            prayers.add(Prayer.PROTECT_FROM_MISSILES);
        }
        else prayers.add(Prayer.PROTECT_FROM_MELEE);

        return prayers;
    }
    static {
        initConstants();
        initStrings();
    }
    private static void initConstants() {
        constants = new int[7];

        constants[0] = 2;
        constants[1] = 0;
        constants[2] = 1;
        constants[3] = 3909;

        constants[4] = 8;
        constants[5] = 3;
        constants[6] = 60;
    }
}
