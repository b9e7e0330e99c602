/*
 * Moves the player toward a fixed WorldPoint and, once the loaded map regions exclude a given
 * region, a varbit reads 1 and a required item is carried, uses an inventory item, first answering
 * any option dialog. It acts only while isStopped() is true and the player is outside area;
 * otherwise execute returns false. Strings are XOR-decoded from Base64 and all numbers come from
 * the constants array filled in the static block, which runs before any instance reads regionId.
 */
package pellaza.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.stream.IntStream;

import net.runelite.api.Client;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.client.Static;

@TaskDesc(name = "Walking to pellaza [DEATH]", priority = Integer.MAX_VALUE, blocking = true)
public class WalkToPellazaTask extends DeathTask
{
    /**
     * Built in the static block as (1117, 3428, 0) from constants[6], [7] and [1].
     */
    private static WorldPoint POINT;
    /**
     * Taken from constants[4], which evaluates to 15140.
     */
    private static final int VARBIT_ID;
    /**
     * Reads constants[0], 4661; the static block has already run by the time any instance is
     * constructed.
     */
    private final int regionId = WalkToPellazaTask.constants[0];

    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
        VARBIT_ID = WalkToPellazaTask.constants[4];
        POINT = new WorldPoint(WalkToPellazaTask.constants[6], WalkToPellazaTask.constants[7], WalkToPellazaTask.constants[1]);
    }

    private static void initStrings() {
        // Three slots (constants[8]) filled at indices 0, 1 and 2: the item name to use, its
        // action, and the item name that must be carried.
        WalkToPellazaTask.strings = new String[WalkToPellazaTask.constants[8]];
        WalkToPellazaTask.strings[WalkToPellazaTask.constants[1]] = decode("", "");
        WalkToPellazaTask.strings[WalkToPellazaTask.constants[3]] = decode("", "");
        WalkToPellazaTask.strings[WalkToPellazaTask.constants[5]] = decode("", "");
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    @Override
    public boolean execute() {
        // When the task is not stopped it returns false at once; the rest runs only while stopped.
        if (isZero(this.isStopped() ? 1 : 0)) {
            return WalkToPellazaTask.constants[1] != 0;
        }
        final Player local = Players.getLocal();
        // Already inside the area, nothing more is done and false is returned.
        if (isNonZero(this.area.contains(local) ? 1 : 0)) {
            return WalkToPellazaTask.constants[1] != 0;
        }
        if (isNonZero(this.isNearPellazaRegion() ? 1 : 0)) {
            // An open dialog showing options gets option constants[2], which is 5, chosen before
            // the item is used in the same call.
            if (isNonZero(Dialog.isOpen() ? 1 : 0) && isNonZero(Dialog.isViewingOptions() ? 1 : 0)) {
                Dialog.chooseOption(WalkToPellazaTask.constants[2]);
            }
            // Uses the first inventory item named strings[0] with action strings[1] and returns
            // true.
            Inventory.getFirst(WalkToPellazaTask.strings[WalkToPellazaTask.constants[1]]).interact(WalkToPellazaTask.strings[WalkToPellazaTask.constants[3]]);
            return WalkToPellazaTask.constants[3] != 0;
        }
        // Every other case walks toward POINT and returns true, repeating on each call until the
        // region test passes.
        Movement.walkTo(WalkToPellazaTask.POINT);
        return WalkToPellazaTask.constants[3] != 0;
    }
    
    // True when outside the region, the varbit is set and the required item is carried
    private boolean isNearPellazaRegion() {
        final Client client = Static.getClient();
        // Passes only when none of the loaded map regions equals 4661, the varbit reads exactly 1
        // and the inventory holds an item named strings[2]; any one failing sends execute to
        // walking instead.
        return !isZero(IntStream.of(client.getMapRegions()).noneMatch(n -> n == this.regionId) ? 1 : 0) && isEqual(client.getVarbitValue(WalkToPellazaTask.VARBIT_ID), WalkToPellazaTask.constants[3]) && !isZero(Inventory.contains(WalkToPellazaTask.strings[WalkToPellazaTask.constants[5]]) ? 1 : 0);
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isEqual(final int first, final int second) {
        return first == second;
    }
    
    // Decodes a Base64 string and XORs it with the key characters
    private static String decode(final String encoded, final String key) {
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // Starts at constants[1], which is 0, and advances once per character, so a 3-character
        // key is applied at positions 0, 1, 2, 0, 1, 2 and so on.
        int keyIndex = WalkToPellazaTask.constants[1];
        // The Base64 bytes are first turned into a UTF-8 string, so the XOR works on chars rather
        // than raw bytes.
        final char[] chars = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8).toCharArray();
        for (int length = chars.length, i = WalkToPellazaTask.constants[1]; i < length; ++i) {
            final char c = chars[i];
            builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            "  ".length();
            if ("  ".length() > "  ".length()) {
                return null;
            }
        }
        return String.valueOf(builder);
    }
    
    /**
     * Evaluates to {4661, 0, 5, 1, 15140, 2, 1117, 3428, 3}.
     */
    private static void initConstants() {
        (constants = new int[9])[0] = -(~0x10b4 & 0x5dbf) & (~0x2040 & 0x7f7f);
        WalkToPellazaTask.constants[1] = (((57 + 149 - 70 + 23 ^ "  ".length() << "  ".length() << "  ".length() << "  ".length() ^ " ".length() << " ".length()) & (0x78 & 0x30)) & (0x73 & 0x6B));
        WalkToPellazaTask.constants[2] = 0x60 ^ 0x73 ^ (0x70 ^ 0x66);
        WalkToPellazaTask.constants[3] = " ".length();
        WalkToPellazaTask.constants[4] = -(~0x1318 & 0x57db) & (~8 & 0x7fee);
        WalkToPellazaTask.constants[5] = "  ".length();
        WalkToPellazaTask.constants[6] = ~0x6082 & 0x64df;
        WalkToPellazaTask.constants[7] = -(~0x834 & 0x6abe) & (~0x1012 & 0x7fff);
        WalkToPellazaTask.constants[8] = "   ".length();
    }
}
