package gg.normetro.pellaza.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;
import pellaza.tasks.PellazaTracker;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class SquirePellazaBox extends OverlayPanel {
    private final SquirePellaza pellaza;
    private final SquirePellazaConfig config;
    private final TaskManager taskManager;
    private PellazaTracker tracker;
    private static int[] constants;
    private static String[] labels;

    static {
        initConstants();
        initLabels();
    }

    @Inject
    public SquirePellazaBox(final SquirePellaza pellaza, final SquirePellazaConfig config, final PellazaTracker tracker) {
        this.pellaza = pellaza;
        this.taskManager = pellaza.getManager();
        this.config = config;
        this.tracker = tracker;
        this.setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        if(pellaza.isPaintDisabled()) return null;
        panelComponent.setBorder(new Rectangle(constants[0], constants[0], constants[0], constants[0]));
        panelComponent.getChildren().add(TitleComponent.builder().color(ColorScheme.BRAND_ORANGE).text(labels[constants[1]]).build());
        panelComponent.setPreferredSize(new Dimension(constants[2]+constants[3], constants[1]));
        Duration timePassed = Duration.between(pellaza.getStarted(), Instant.now());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[constants[4]])
                .right(Time.format(timePassed))
                .build());
        int phase = pellaza.getPhase();
        double phasesPH = perHour(phase);
        panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[constants[5]])
                .right(String.format(labels[constants[6]], phase, phasesPH))
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[constants[7]])
                .right(taskManager.getCurrentTask())
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .right(pellaza.isFlagged()+"")
                .left(pellaza.isBanking()+"")
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[constants[8]])
                .right(String.valueOf(pellaza.isVisible()))
                .build());
        return super.render(graphics);
    }

    private static void initLabels() {
        labels = new String[constants[9]];
        labels[constants[1]] = decryptCipher("", "");
        labels[constants[4]] = decryptDes("", "");
        labels[constants[5]] = decryptCipher("", "");
        labels[constants[6]] = decryptCipher("", "");
        labels[constants[7]] = decryptCipher("", "");
        labels[constants[8]] = decryptDes("", "");
    }

    public double perHour(int toTrack) {
        Duration duration = Duration.between(pellaza.getStarted(), Instant.now());
        if(duration.isZero()) return 0;
        return (toTrack * (double) Duration.ofHours(1).toMillis() / duration.toMillis());
    }

    public long perHourTotal(int toTrack) {
        Duration duration = Duration.between(pellaza.getStarted(), Instant.now());
        if(duration.isZero()) return 0;
        return (int) (toTrack * (double) Duration.ofHours(1).toMillis() / duration.toMillis());
    }

    private static String decryptDes(String ciphertext, String encryptionkey) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(encryptionkey.getBytes(StandardCharsets.UTF_8));
            keyBytes = Arrays.copyOf(keyBytes, constants[10]); // Ensure key length is 8 bytes for DES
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

    private static String decryptCipher(String encryptedText, String encryptionkey) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(encryptionkey.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");

            cipher.init(constants[5], keySpec);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initConstants() {
        constants = new int[11];
        constants[0] = 0xa7 ^ 0xad;
        constants[1] = (0xa5 ^ 0x88) & ~(0x75 ^ 0x58);
        constants[2] = 62+148-61+44;
        constants[3] = 49+141-83+79 ^ 48+43-60+143;
        constants[4] = 1; // elapsed
        constants[5] = 2;
        constants[6] = 3;
        constants[7] = 0x83 ^ 0x87; // task manager
        constants[8] = 0x43 ^ 0x46; // is visible
        constants[9] = 0x3c ^ 0x3a; // size of labels
        constants[10] = 0x53 ^ 0x13 ^ (0x77 ^ 0x3f); // DES key length
    }
}
