/*
 * Builds fixed lookup values once, when the class loads: an int table computed from constant
 * expressions, a string table filled by decoding text, and public fields read out of both tables
 * by index. The static initializer has to fill `ints` before `strings`, because the string table's
 * size, its slot indices, the cipher mode and the DES key length all come from `ints`. If an AES
 * or DES decode fails, its slot is set to null and class loading goes on. `xorDecode` has no
 * catch, so an exception there makes class initialization fail.
 */
package pellaza.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Constants {

    /**
     * Built with List.of, so it cannot be changed; it holds `ints[0]` and `ints[1]`, in that
     * order.
     */
    public static List<Integer> zoneIds;
    /**
     * Built with Arrays.asList, so its size is fixed; an entry is null wherever decryption of that
     * slot failed.
     */
    public static List<String> lootNames;
    public static int objectId;
    public static int projectileId;
    public static int poolId;
    public static int secondPoolId;
    public static int firstId;

    /**
     * Decoded texts, indexed by the values in `ints[3]` through `ints[36]`.
     */
    private static String[] strings;
    private static int[] ints;

    /**
     * Strict comparison used as the loop guard in `xorDecode`.
     */
    private static boolean lessThan(int left, int right) { return left < right; }

    static {
        // `ints` must come first: `initStrings` and every decoder read from it.
        initInts();
        initStrings();
        zoneIds = List.of(ints[0], ints[1]);
        // Lists the 34 string slots in index order, so a name's position here matches its slot in
        // `strings`.
        lootNames = Arrays.asList(strings[ints[3]], strings[ints[4]], strings[ints[5]], strings[ints[6]], strings[ints[7]],
                strings[ints[8]], strings[ints[9]], strings[ints[10]], strings[ints[11]], strings[ints[12]],
                strings[ints[13]], strings[ints[14]], strings[ints[15]], strings[ints[16]], strings[ints[17]],
                strings[ints[18]], strings[ints[19]], strings[ints[20]], strings[ints[21]], strings[ints[22]],
                strings[ints[23]], strings[ints[24]], strings[ints[25]], strings[ints[26]], strings[ints[27]],
                strings[ints[28]], strings[ints[29]], strings[ints[30]], strings[ints[31]], strings[ints[32]],
                strings[ints[33]], strings[ints[34]], strings[ints[35]], strings[ints[36]]);
        objectId = ints[37];
        projectileId = ints[38];
        poolId = ints[39];
        secondPoolId = ints[40];
        // Reads the same entry as `zoneIds.get(0)`.
        firstId = ints[0];
    }

    /**
     * Array length is `ints[2]`, which is 0x5F ^ 0x7D = 0x22 = 34, enough for slots `ints[3]` (0)
     * through `ints[36]` (33).
     */
    private static void initStrings() {
        strings = new String[ints[2]];
        strings[ints[3]] = decryptAes("", "");
        strings[ints[4]] = xorDecode("", "");
        strings[ints[5]] = decryptAes("", "");
        strings[ints[6]] = decryptDes("", "");
        strings[ints[7]] = decryptDes("", "");
        strings[ints[8]] = decryptDes("", "");
        strings[ints[9]] = decryptDes("", "");
        strings[ints[10]] = xorDecode("", "");
        strings[ints[11]] = decryptAes("", "");
        strings[ints[12]] = xorDecode("", "");
        strings[ints[13]] = decryptDes("", "");
        strings[ints[14]] = xorDecode("", "");
        strings[ints[15]] = decryptAes("", "");
        strings[ints[16]] = xorDecode("", "");
        strings[ints[17]] = decryptDes("", "");
        strings[ints[18]] = decryptAes("", "");
        strings[ints[19]] = decryptAes("", "");
        strings[ints[20]] = decryptDes("", "");
        strings[ints[21]] = decryptAes("", "");
        strings[ints[22]] = xorDecode("", "");
        strings[ints[23]] = decryptAes("", "");
        strings[ints[24]] = decryptAes("", "");
        strings[ints[25]] = decryptDes("", "");
        strings[ints[26]] = xorDecode("", "");
        strings[ints[27]] = xorDecode("", "");
        strings[ints[28]] = decryptDes("", "");
        strings[ints[29]] = xorDecode("", "");
        strings[ints[30]] = decryptAes("", "");
        strings[ints[31]] = decryptAes("", "");
        strings[ints[32]] = xorDecode("", "");
        strings[ints[33]] = xorDecode("", "");
        strings[ints[34]] = decryptAes("", "");
        strings[ints[35]] = xorDecode("", "");
        strings[ints[36]] = xorDecode("", "");
    }

    private static void initInts() {
        // Sized 41 so that indices 0 to 40 fit, and the initializer reads up to `ints[40]`.
        ints = new int[41];
        ints[0] = ~0x502A & 0x7FEB;
        ints[1] = -(~0x218A & 0x71BF) & (~0 & 0x7FF7);
        ints[2] = 0x5F ^ 0x7D;
        // Worked value: the left group is 254 ^ 161 = 95, the right group is 203 ^ 148 ^ -1 = 95 ^
        // -1 = -96, and 95 & -96 = 0, so string slot indexing starts at zero.
        ints[3] = (97 + 221 - 103 + 39 ^ 22 + 16 - 6 + 129)
                & (21 + 89 - 36 + 129 ^ 146 + 24 - 50 + 28 ^ -" ".length());
        ints[4] = " ".length();
        ints[5] = "  ".length();
        ints[6] = "   ".length();
        ints[7] = 0x5A ^ 0x5E;
        ints[8] = 0xBF ^ 0xB3 ^ (0x88 ^ 0x81);
        ints[9] = 62 + 105 - 165 + 160 ^ 74 + 18 - 88 + 160;
        ints[10] = 0x1A ^ 0x1C ^ " ".length();
        ints[11] = 0x25 ^ 0x2D;
        ints[12] = 0x91 ^ 0x98;
        ints[13] = 0xCF ^ 0xC5;
        ints[14] = 0xD0 ^ 0xAC ^ (0x57 ^ 0x20);
        ints[15] = 0x75 ^ 0x79;
        ints[16] = 0x6D ^ 0x60;
        ints[17] = 0xE4 ^ 0x99 ^ (0xC6 ^ 0xB5);
        ints[18] = 0x94 ^ 0x9B;
        ints[19] = 0x9C ^ 0x95 ^ (0x36 ^ 0x2F);
        ints[20] = 4 ^ 0x78 ^ (6 ^ 0x6B);
        ints[21] = 0x7B ^ 0x32 ^ (0x9E ^ 0xC5);
        ints[22] = 0x31 ^ 0x22;
        ints[23] = 0x31 ^ 0x5B ^ (0x29 ^ 0x57);
        ints[24] = 0x62 ^ 0x7F ^ (0xF ^ 7);
        ints[25] = 110 + 13 - -26 + 11 ^ 123 + 79 - 81 + 61;
        ints[26] = 0xBF ^ 0x9D ^ (0x85 ^ 0xB0);
        ints[27] = 0xB3 ^ 0xAB;
        ints[28] = 0x15 ^ 0x5E ^ (0x35 ^ 0x67);
        ints[29] = 0x5E ^ 0x44;
        ints[30] = 0xA ^ 0x7D ^ (0x46 ^ 0x2A);
        ints[31] = 0xBD ^ 0xA1;
        ints[32] = 0x1C ^ 1;
        ints[33] = 0x22 ^ 0x3C;
        ints[34] = 0xC8 ^ 0xA9 ^ (0xE8 ^ 0x96);
        ints[35] = 0x23 ^ 4 ^ (0x10 ^ 0x17);
        ints[36] = 106 + 87 - 58 + 30 ^ 84 + 42 - 22 + 28;
        ints[37] = ~0x4208 & 0xFF2E;
        ints[38] = -(~0x2000 & 0x7225) & (~0x2402 & 0x7FFF);
        ints[39] = -(~0x3988 & 0x3D99) & (~0x4200 & 0xFFFF);
        ints[40] = -(~0x65C6 & 0x75C7) & (~0x816 & 0x7E77);
    }

    /**
     * Hashes the UTF-8 key and uses the whole digest as the secret key, then Base64-decodes the
     * ciphertext and decrypts it back to UTF-8 text; any exception is printed and gives null.
     */
    private static String decryptAes(final String ciphertext, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest
                    .getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // `ints[5]` is `"  ".length()` = 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(ints[5], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Works the same way as `decryptAes`, but it cuts the digest to `ints[11]` bytes before
     * building the DES key.
     */
    private static String decryptDes(final String ciphertext, final String key) {
        try {
            // DES key is the first 8 bytes of the key digest
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest
                    .getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[11]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 (`ints[5]`) again selects decryption.
            cipher.init(ints[5], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String xorDecode(String ciphertext, final String key) {
        // The Base64 bytes are read back as UTF-8 characters, so the XOR below works on chars, not
        // raw bytes.
        ciphertext = new String(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder stringBuilder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // Both counters start at `ints[3]`, which is 0.
        int keyIndex = ints[3];
        final char[] textChars;
        final int length = (textChars = ciphertext.toCharArray()).length;
        int index = ints[3];
        while (lessThan(index, length)) {
            final char character = textChars[index];
            // `keyIndex % keyChars.length` wraps around the key; with a 3-char key, text positions
            // 0, 3, 6 all use key char 0, and 'A' (0x41) XOR 0x20 gives 'a' (0x61).
            stringBuilder.append((char) (character ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++index;
            "".length();
            if (-(0xAB ^ 0x8F ^ (0x61 ^ 0x41)) >= 0) {
                return null;
            }
        }
        // The output has exactly one char per decoded input char.
        return String.valueOf(stringBuilder);
    }

}
