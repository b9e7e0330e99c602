package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;

@TaskDesc(name="Clicking Spores", priority=6000, blocking=true)
public class ClickSporesTask extends PellazaTask {

    @Inject
    protected ClickSporesTask(SquirePellaza plugin, SquirePellazaConfig config, PellazaTracker tracker, TaskHelper taskHelper, Client client) {
        super(plugin, config, tracker, taskHelper, client);
    }

    private List<Widget> clickableWidgets = new ArrayList<>();

    @Override
    public boolean execute() {
        int visibleCount = constants[0];

        clickableWidgets.clear();
        for (int i = constants[0]; i < constants[1]; i++) {
            Widget w = client.getWidget(widgetBaseIndex - i);
            if (w != null) {
                if (w.isVisible()) {
                    clickableWidgets.add(w);
                    visibleCount += constants[3];
                }
            }
        }

        if (visibleCount == constants[0]) {
            return false;
        }

        Collections.shuffle(clickableWidgets);
        for (int i = constants[0]; i < constants[2]; i++) {
            if (clickableWidgets.size() == constants[0]) {
                return false;
            }
            Widget w = clickableWidgets.get(constants[0]);
            if (w != null) {
                if (w.isVisible()) {
                    w.interact(actions[constants[0]]);
                    clickableWidgets.remove(constants[0]);
                }
            }
        }
        return constants[3] != constants[0];
    }

    private static String[] actions;
    private static int[] constants;
    private static int widgetBaseIndex;
    private static void initConstants() {
        constants = new int[6];
        constants[0] = 0;
        constants[1] = 6;
        constants[2] = 2;
        constants[3] = 1;
        // packed widget id: group 833, child 11
        constants[4] = 0x341000B;
        constants[5] = 8;
    }
    private static void initStrings() {
        actions = new String[constants[3]];
        actions[constants[0]] = decryptDes("", "");
    }
    private static String decryptDes(String s, String s2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec((Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), constants[5])), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKeySpec);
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
        widgetBaseIndex = constants[4];
    }
}
