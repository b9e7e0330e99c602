package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.api.combat.CombatOptions;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.game.Combat;
import net.unethicalite.client.Static;

@TaskDesc(name = "Handling Spec and Gear", priority = 100000)
public class SpecGearTask extends PellazaTask {
    private static String[] labels;
    private static int[] constants;

    @Inject
    protected SpecGearTask(final SquirePellaza pellaza, final SquirePellazaConfig config, final PellazaTracker tracker, final TaskHelper taskHelper, final Client client) {
        super(pellaza, config, tracker, taskHelper, client);
    }

    @Override
    public boolean execute() {
        String specGearLabel = config.specGear().getSelected();
        if(isNotNull(specGearLabel) && !isNonZero(specGearLabel.equals(labels[constants[0]]) ? constants[3] : constants[0]) )  {
            if(isGreaterOrEqual(CombatOptions.getSpecialAttackEnergy(), getSpecCost()) && isLessOrEqual(tracker.getHealth(), config.specHp()) && !isLess(tracker.getHealth(), constants[1])) {
                int weaponId = getSpecGear().get(EquipmentInventorySlot.WEAPON);
                if(isZero(Arrays.stream(Static.getClient().getEnum(constants[2]).getKeys()).anyMatch(i -> isEqual(i, weaponId)) ? constants[3] : constants[0])) {
                    Log.warn(labels[constants[3]]);
                    return constants[0] != 0;
                }

                if(isZero(getSpecGear().isEquipped() ? constants[3] : constants[0])) getSpecGear().swap();
                if(isNonZero(CombatOptions.isSpecialAttackActivated() ? constants[3] : constants[0])) return constants[0] != 0;
                Combat.toggleSpec();
                return constants[3] != 0;
            } else {
                equipBankLoadout();
            }
        }
        return constants[0] != 0;
    }

    private int getSpecCost() {
        int specWeapon = getSpecGear().get(EquipmentInventorySlot.WEAPON);
        return Static.getClient().getEnum(constants[2]).getIntValue(specWeapon) / constants[4];
    }

    private EquipmentSetup getSpecGear() {
        return config.specGear().selected(EquipmentSetup.class);
    }

    private void equipBankLoadout() {
        EquipmentSetup bankLoadout = config.bankLoadout().selected(BankLoadout.class).getEquipmentSetup();
        if (isZero(bankLoadout.isEquipped() ? constants[3] : constants[0])) bankLoadout.swap();
    }

    private static String decryptDes(String ciphertext, String encryptionkey) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(encryptionkey.getBytes(StandardCharsets.UTF_8));
            keyBytes = Arrays.copyOf(keyBytes, constants[6]); // Ensure key length is 8 bytes for DES
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance(("DES"));
            cipher.init(constants[5], keySpec);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptXor(String encoded, String key) {
        // Decode the Base64 encoded string
        byte[] decodedBytes = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
        encoded = new String(decodedBytes, StandardCharsets.UTF_8);

        // Set up the decryption mechanism
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyCharArray = key.toCharArray();
        int keyIndex = constants[0];

        // Perform character-wise XOR operation
        for (char encodedChar : encoded.toCharArray()) {
            char keyChar = keyCharArray[keyIndex % keyCharArray.length];
            stringBuilder.append((char) (encodedChar ^ keyChar));
            keyIndex++;
        }

        // Return the decrypted string
        return String.valueOf(stringBuilder);
    }

    private static void initConstants() {
        constants = new int[7];
        constants[0] = (0x14 ^ 0x4c) & ~(0xe8 ^ 0xb0);
        constants[1] = 0x89 ^ 0x87 ^ (0xba ^ 0x9c);
        constants[2] = -(~0x331 & 0x6733) & (~0x1830 & 0x7fbb);
        constants[3] = 1;
        constants[4] = 111 + 104 - 68 + 26 ^ 5 + 19 - -110 + 33;
        constants[5] = 2;
        constants[6] = 0x67 ^ 0x6f;
    }

    private static void initLabels() {
        labels = new String[constants[5]];
        labels[constants[0]] = decryptXor("", "");
        labels[constants[3]] = decryptDes("", "");
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isGreaterOrEqual(int i, int i2) { return i >= i2; }

    private static boolean isLess(int i, int i2) { return i < i2; }
    private static boolean isLessOrEqual(int i, int i2) { return i <= i2; }
    private static boolean isEqual(int i, int i2) { return i == i2; }
    private static boolean isNotNull(Object o) { return o != null; }


    static {
        initConstants();
        initLabels();
    }
}
