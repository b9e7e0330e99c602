/*
 * Handles recovery near one NPC: while the player stands inside area, it finds the nearest NPC
 * with id 9856 and interacts with it using a decrypted action name. A full inventory makes it
 * apply the configured bank loadout's equipment setup instead. A missing NPC clears the visible
 * flag and sets banking on deathState, then returns false. Static setup must run initConstants
 * before initStrings, because the key length, cipher mode and array size all come from the
 * constants array.
 */
package pellaza.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Gear;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Grabbing death items [DEATH]", priority = Integer.MAX_VALUE, blocking = true)
public class GrabDeathItemsTask extends DeathTask
{
    /**
     * Assigned in the static block from constants[2], which evaluates to 9856.
     */
    private static final int TARGET_NPC_ID;
    @Inject
    private SquirePellazaConfig config;

    private static int[] constants;
    private static String[] strings;
    private static boolean isNonZero(int n) {
        return n != 0;
    }

    static {
        initConstants();
        initStrings();
        TARGET_NPC_ID = GrabDeathItemsTask.constants[2];
    }

    @Override
    public boolean execute() {
        final Player local = Players.getLocal();
        // Outside the area the task returns false without touching the NPC or inventory.
        if (isZero(this.area.contains(local) ? 1 : 0)) {
            return GrabDeathItemsTask.constants[0] != 0;
        }
        // One-element id array: constants[1] is 1 and constants[0] is 0, so TARGET_NPC_ID goes in
        // slot 0.
        final int[] id = new int[GrabDeathItemsTask.constants[1]];
        id[GrabDeathItemsTask.constants[0]] = TARGET_NPC_ID;
        final NPC nearest = NPCs.getNearest(id);
        // With no such NPC, visible becomes false and banking true, and false is returned.
        if (isNull(nearest)) {
            this.deathState.setVisible(GrabDeathItemsTask.constants[0] != 0);
            this.deathState.setBanking(GrabDeathItemsTask.constants[1] != 0);
            return GrabDeathItemsTask.constants[0] != 0;
        }
        // A full inventory skips the interaction; the loadout's equipment setup is applied and
        // true returned so the task is tried again.
        if (isNonZero(Inventory.isFull() ? 1 : 0)) {
            Gear.swapTo(this.config.bankLoadout().selected(BankLoadout.class).getEquipmentSetup());
            return GrabDeathItemsTask.constants[1] != 0;
        }
        // Uses the single decrypted string as the menu action on the NPC and returns true.
        nearest.interact(GrabDeathItemsTask.strings[GrabDeathItemsTask.constants[0]]);
        return GrabDeathItemsTask.constants[1] != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    // Decrypts a Base64 DES string whose key is the first bytes of a digest of the password
    private static String decrypt(final String encrypted, final String password) {
        try {
            // constants[3] is 8, so the digest is cut to its first 8 bytes, the key length DES
            // takes.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), GrabDeathItemsTask.constants[3]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // constants[4] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(GrabDeathItemsTask.constants[4], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure in digest lookup, key setup, decoding or decryption is printed and
            // becomes a null return instead of an exception.
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Evaluates to {0, 1, 9856, 8, 2}; indices 0 and 1 double as array index zero and as the
     * length or true value.
     */
    private static void initConstants() {
        (GrabDeathItemsTask.constants = new int[5])[0] = ((111 + 121 - 115 + 36 ^ 40 + 17 - 54 + 99 ^ "   ".length() << "   ".length() << "   ".length() << "   ".length() ^ -" ".length()) & ((50 + 147 - 69 + 35 ^ 119 + 108 - 160 + 137 ^ " ".length() << " ".length() << " ".length() << " ".length() << " ".length() ^ -" ".length()) ^ -" ".length()));
        GrabDeathItemsTask.constants[1] = " ".length();
        GrabDeathItemsTask.constants[2] = ~0x4914 & 0x6f94;
        GrabDeathItemsTask.constants[3] = 0xfa ^ 0xa0 ^ (0x38 ^ 0x6a);
        GrabDeathItemsTask.constants[4] = "  ".length();
    }
    
    private static void initStrings() {
        // Sized by constants[1], so it holds one entry, filled at index 0.
        GrabDeathItemsTask.strings = new String[GrabDeathItemsTask.constants[1]];
        GrabDeathItemsTask.strings[GrabDeathItemsTask.constants[0]] = decrypt("", "EBPOG");
    }
}
