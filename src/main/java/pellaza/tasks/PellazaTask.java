/*
 * Base class for tasks that act only inside an instanced region. Each run() recomputes four shared
 * WorldPoints from the nearest object with Constants.objectId, finds the local player and the
 * nearest NPC by a decrypted name, decides needsInteraction, and only then calls the subclass's
 * execute(). The points are static, so every subclass instance reads whatever the last run() call
 * stored. They must be computed in this order, since near derives from target and approach and
 * retreat derive from near.
 */
package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;

public abstract class PellazaTask extends Task
{
    protected final Client client;
    protected final SquirePellazaConfig config;
    protected final PellazaTracker tracker;
    protected final SquirePellaza pellaza;
    protected final TaskHelper taskHelper;
    /**
     * Static, so shared by all subclasses; rewritten on each run() inside an instance.
     */
    protected static WorldPoint targetPoint;
    protected static WorldPoint approachPoint;
    protected static WorldPoint retreatPoint;
    protected static WorldPoint nearPoint;
    protected Player player;
    protected NPC npc;
    /**
     * False unless a pool object is nearby or the NPC is interacting with something; reset at the
     * start of each run().
     */
    protected boolean needsInteraction;

    private static String[] strings;
    private static int[] constants;

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    @Inject
    protected PellazaTask(final SquirePellaza pellaza, final SquirePellazaConfig config, final PellazaTracker tracker, final TaskHelper taskHelper, final Client client) {
        this.pellaza = pellaza;
        this.config = config;
        this.tracker = tracker;
        this.taskHelper = taskHelper;
        this.client = client;
    }

    /**
     * Offsets the nearest matching object by +2 x and +5 y: an object at (3000, 4000, 0) gives
     * (3002, 4005, 0). With no object it returns (0, 0, 0), which then feeds the other three
     * points.
     */
    protected WorldPoint findTargetPoint() {
        final int[] id = new int[PellazaTask.constants[1]];
        id[PellazaTask.constants[0]] = Constants.objectId;
        final TileObject nearest = TileObjects.getNearest(id);
        if (isNull(nearest)) {
            return new WorldPoint(PellazaTask.constants[0], PellazaTask.constants[0], PellazaTask.constants[0]);
        }
        return nearest.getWorldLocation().dx(PellazaTask.constants[2]).dy(PellazaTask.constants[3]);
    }
    
    // Decrypts a Base64 Blowfish string keyed with a digest of the password
    private static String decrypt(final String encrypted, final String password) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // constants[2] is 2, Cipher.DECRYPT_MODE; unlike a truncated key, the whole digest is
            // used as the Blowfish key.
            cipher.init(PellazaTask.constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public abstract boolean execute();

    public boolean run() {
        // Outside an instanced region nothing is updated and false is returned.
        if (isNonZero(this.client.isInInstancedRegion() ? 1 : 0)) {
            targetPoint = this.findTargetPoint();
            nearPoint = this.getNearPoint();
            approachPoint = this.getApproachPoint();
            retreatPoint = this.getRetreatPoint();
            this.player = Players.getLocal();
            // A null player returns false before the NPC lookup, leaving the points already
            // updated for this tick.
            if (isNull(this.player)) {
                return PellazaTask.constants[0] != 0;
            }
            // Reset to false (constants[0] is 0) so a value from an earlier tick does not carry
            // over.
            this.needsInteraction = (PellazaTask.constants[0] != 0);
            final String[] name = new String[PellazaTask.constants[1]];
            name[PellazaTask.constants[0]] = PellazaTask.strings[PellazaTask.constants[0]];
            this.npc = NPCs.getNearest(name);
            if (isNull(this.npc)) {
                return PellazaTask.constants[0] != 0;
            }
            // Two-slot id array holding both pool ids, so the nearest object of either id counts.
            final int[] id = new int[PellazaTask.constants[2]];
            id[PellazaTask.constants[0]] = Constants.poolId;
            id[PellazaTask.constants[1]] = Constants.secondPoolId;
            // Either a nearby pool or the NPC having an interaction target sets needsInteraction
            // true before execute runs.
            if (!isNull(TileObjects.getNearest(id)) || isNotNull(this.npc.getInteracting())) {
                this.needsInteraction = (PellazaTask.constants[1] != 0);
            }
            return this.execute();
        }
        return PellazaTask.constants[0] != 0;
    }

    /**
     * Five tiles lower in x than the target: (3002, 4005) becomes (2997, 4005).
     */
    protected WorldPoint getNearPoint() {
        return targetPoint.dx(PellazaTask.constants[4]);
    }
    
    /**
     * Needs initConstants first, since the array size and decrypt's cipher mode both read
     * constants.
     */
    private static void initStrings() {
        (PellazaTask.strings = new String[PellazaTask.constants[1]])[PellazaTask.constants[0]] = decrypt("", "");
    }
    
    /**
     * One tile up in x and two in y from near: (2997, 4005) becomes (2998, 4007).
     */
    protected WorldPoint getApproachPoint() {
        return nearPoint.dx(PellazaTask.constants[1]).dy(PellazaTask.constants[2]);
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    /**
     * Evaluates to {0, 1, 2, 5, -5, -2}, the index, length, offset and cipher-mode values used
     * above.
     */
    private static void initConstants() {
        (PellazaTask.constants = new int[6])[0] = (((0x23 ^ 0x6C) & ~(0xB1 ^ 0x8C)) & ((0xF0 ^ 0x9C ^ (0xDA ^ 0xAB)) & (0x8 ^ 0x57 ^ (0x61 ^ 0x77))));
        PellazaTask.constants[1] = " ".length();
        PellazaTask.constants[2] = "  ".length();
        PellazaTask.constants[3] = 0x4f ^ 0x4a ^ (0x3b ^ 0x69) & ~(0x91 ^ 0xc3);
        PellazaTask.constants[4] = -(0x48 ^ 0x10 ^ (0x66 ^ 0x3b));
        PellazaTask.constants[5] = -"  ".length();
    }
    
    /**
     * Same x as the approach point but two tiles down in y: (2997, 4005) becomes (2998, 4003).
     */
    protected WorldPoint getRetreatPoint() {
        return nearPoint.dx(PellazaTask.constants[1]).dy(PellazaTask.constants[5]);
    }
    
    static {
        // initConstants must come first, because initStrings and decrypt read the constants array.
        initConstants();
        initStrings();
    }
}
