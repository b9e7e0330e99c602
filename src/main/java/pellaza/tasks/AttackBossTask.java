package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.Players;

@TaskDesc(name="Attack Boss", priority=4000, blocking=true)
public class AttackBossTask extends PellazaTask {

    @Inject
    protected AttackBossTask(SquirePellaza plugin, SquirePellazaConfig config, PellazaTracker tracker, TaskHelper taskHelper, Client client) {
        super(plugin, config, tracker, taskHelper, client);
    }

    @Override
    public boolean execute() {
        if (!needsInteraction) {
            return false;
        }
        if (!player.getWorldLocation().equals(nearPoint) && !player.getWorldLocation().equals(approachPoint) && !player.getWorldLocation().equals(retreatPoint)) {
            return false;
        }
        Actor interacting = Players.getLocal().getInteracting();
        boolean attackingPellaza = false;
        if (interacting != null) {
            String action = actions[0];
            attackingPellaza = interacting.hasAction(option -> action.equals(option));
        }

        if (attackingPellaza) {
            return false;
        }

        if (npc.getWorldArea().getMeleeTiles(client).contains(player.getWorldLocation())) {
            npc.interact(actions[1]);
            return true;
        }
        return false;
    }

    private static String[] actions;
    private static int[] constants;
    private static int widgetBaseIndex;
    private static void initConstants() {
        constants = new int[4];
        constants[0] = 0;
        constants[1] = 1;
        // packed widget id: group 833, child 11
        constants[2] = 0x341000B;
        constants[3] = 2;
    }

    private List<Widget> widgets = new ArrayList<>();

    private static void initStrings() {
        actions = new String[constants[3]];
        actions[constants[0]] = decryptXor("", "");
        actions[constants[1]] = decryptDes("", "");
    }
    private static String decryptXor(String s, String s2) {
        s = new String((Base64.getDecoder()).decode(s.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] charArray = s2.toCharArray();
        int z = constants[0];
        for (char c : s.toCharArray()) {
            stringBuilder.append((char)(c ^ charArray[z % charArray.length]));
            z += constants[1];
        }
        return String.valueOf(stringBuilder);
    }
    private static String decryptDes(String s, String s2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec((MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8))), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKeySpec);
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
        widgetBaseIndex = constants[2];
    }
}
