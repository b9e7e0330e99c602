/*
 * Tracks an encounter from game events and turns NPC spawns into timed markers. onNpcSpawned
 * measures each matching NPC's offset from a point beside the nearest matching object, maps it to
 * a slot with directionOf and queues it. onGameTick then reads the slots queued since the previous
 * tick, appends Marker entries due one or six ticks ahead to pendingAttacks, and empties the
 * queue. onChatMessage scans game and spam messages for two lookup strings, calling reset and
 * telling the SquirePellaza instance to advance its phase or become visible. The getters return
 * the live lists, so callers share these same instances.
 */
package pellaza.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.pellaza.SquirePellaza;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Actor;
import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;

@Singleton
public class PellazaTracker {
  /**
   * Numeric table filled by initIntConstants and read almost everywhere in place of literals; for
   * example, slot 3 holds 0 and slot 4 holds 6.
   */
  private static int[] intConstants;
  /**
   * Three entries, sized by intConstants[2], which is 3; onChatMessage searches message text for
   * two of them.
   */
  private static String[] lookupStrings;
  final SquirePellaza pellaza;
  final Client client;
  /**
   * Appended to by onGameTick and cleared only by reset, so markers pile up across ticks until
   * then.
   */
  List<Marker> pendingAttacks;
  /**
   * Slot numbers from directionOf, added by onNpcSpawned and emptied at the end of every
   * onGameTick and in reset.
   */
  List<Integer> queuedOffsets;
  Set<Integer> trackedIds = new HashSet<>();
  int tick;
  int phase;

  static {
    // Must run first, because initLookupStrings sizes and indexes its array through intConstants.
    initIntConstants();
    initLookupStrings();
  }

  private static boolean refNotEquals(Object first, Object second) {
    return first != second;
  }

  private static boolean isNonZero(int i) {
    return i != 0;
  }

  private static boolean isPositive(int i) {
    return i > 0;
  }

  private static void initLookupStrings() {
    lookupStrings = new String[intConstants[2]];
    lookupStrings[intConstants[3]] = xorDecode("", "");
    lookupStrings[intConstants[1]] = desDecrypt("", "");
    lookupStrings[intConstants[0]] = desDecryptEmptyKey("", "");
  }

  // Maps an offset from the reference object to a slot index; -1 if no slot matches.
  private int directionOf(int dx, int dy) {
    // Only offsets of 6, 1 and -4 are recognised; for example, dx 6 and dy 6 give 3, dx -4 and dy
    // 1 give 6, and dx 1 with dy 1 gives -1, because for dx 1 only dy 6 or -4 is mapped.
    if (intEquals(dx, intConstants[4])) {
      if (intEquals(dy, intConstants[4])) {
        return intConstants[2];
      }
      if (intEquals(dy, intConstants[1])) {
        return intConstants[0];
      }
      if (intEquals(dy, intConstants[7])) {
        return intConstants[1];
      }
    }
    if (intEquals(dx, intConstants[7])) {
      if (intEquals(dy, intConstants[4])) {
        return intConstants[5];
      }
      if (intEquals(dy, intConstants[1])) {
        return intConstants[4];
      }
      if (intEquals(dy, intConstants[7])) {
        return intConstants[6];
      }
    }
    if (intEquals(dx, intConstants[1])) {
      if (intEquals(dy, intConstants[4])) {
        return intConstants[8];
      }
      if (intEquals(dy, intConstants[7])) {
        return intConstants[9];
      }
    }
    return intConstants[10];
  }

  public List<Integer> getQueuedOffsets() {
    return queuedOffsets;
  }

  private static String desDecrypt(String encrypted, String key) {
    try {
      // The key is the digest of the key text cut to 8 bytes (intConstants[9]), and mode 2
      // (intConstants[0]) is Cipher.DECRYPT_MODE.
      SecretKeySpec keySpec =
          new SecretKeySpec(
              Arrays.copyOf(
                  MessageDigest.getInstance("")
                      .digest(key.getBytes(StandardCharsets.UTF_8)),
                  intConstants[9]),
              "DES");
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(intConstants[0], keySpec);
      return new String(
          cipher.doFinal(
              Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
          StandardCharsets.UTF_8);
    } catch (Exception e) {
      // Any failure is printed and turned into a null result, which is stored in lookupStrings.
      e.printStackTrace();
      return null;
    }
  }

  private static String xorDecode(String encoded, String key) {
    // Base64-decodes the input first, then XORs each char with the key chars in turn, wrapping
    // round the key.
    encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder stringBuilder = new StringBuilder();
    char[] keyChars = key.toCharArray();
    int keyIndex = intConstants[3];
    char[] chars = encoded.toCharArray();
    int length = chars.length;
    int i = intConstants[3];
    while (isLessThan(i, length)) {
      char ch = chars[i];
      stringBuilder.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
      "".length();
      ++keyIndex;
      ++i;
      "".length();
      if (((0xf9 ^ 0xaf) & ~(0x29 ^ 0x7f)) > "   ".length()) {
        return null;
      }
    }
    return String.valueOf(stringBuilder);
  }

  // Reference point next to the nearest matching object, or (0, 0, 0) when none is found.
  private WorldPoint getNearestTilePoint() {
    // One-element id array holding Constants.objectId at index 0 (intConstants[3] is 0).
    int[] ids = new int[intConstants[1]];
    ids[intConstants[3]] = Constants.objectId;
    TileObject tileObject = TileObjects.getNearest(ids);
    if (isNull(tileObject)) {
      // With no matching object, offsets are measured from the origin instead.
      return new WorldPoint(intConstants[3], intConstants[3], intConstants[3]);
    }
    // Shifts the object's location by 2 tiles in x and 5 tiles in y.
    return tileObject.getWorldLocation().dx(intConstants[0]).dy(intConstants[5]);
  }

  public int getPhase() {
    return this.phase;
  }

  public List<Marker> getPendingAttacks() {
    return this.pendingAttacks;
  }

  private static boolean intEquals(int first, int second) {
    return first == second;
  }

  @Subscribe(priority = Integer.MAX_VALUE)
  public void onChatMessage(ChatMessage message) {
    String text = message.getMessage();
    // Returns only when the type is neither kind, so only GAMEMESSAGE and SPAM messages are
    // inspected.
    if (refNotEquals(message.getType(), ChatMessageType.GAMEMESSAGE)
        && refNotEquals(message.getType(), ChatMessageType.SPAM)) {
      return;
    }
    if (isNonZero(text.contains(lookupStrings[intConstants[3]]) ? 1 : 0)) {
      // Clearing before incrementPhase keeps queued slots and markers from the earlier phase out
      // of the new one.
      this.reset();
      System.out.println(lookupStrings[intConstants[1]]);
      this.pellaza.incrementPhase();
    }
    if (isNonZero(text.contains(lookupStrings[intConstants[0]]) ? 1 : 0)) {
      // intConstants[1] is 1, so this always passes true.
      this.pellaza.setVisible(intConstants[1] != 0);
      this.reset();
    }
  }

  private static boolean isNull(Object value) {
    return value == null;
  }

  public int getVarbit() {
    // The varbit index intConstants[11] works out to 6099, that is 0x1fff with the bits of 0x82c
    // cleared.
    return Vars.getBit(intConstants[11]);
  }

  @Subscribe(priority = Integer.MIN_VALUE)
  public void onGameTick(GameTick tick) {
    if (isPositive(this.queuedOffsets.size())) {
      System.out.println("" + this.queuedOffsets);
    }
    int tickCount = this.client.getTickCount();
    // Slot 2 opens the first group: slots 1 and 3 both queued give Marker(now + 1, 0, true), slot
    // 1 alone gives Marker(now + 1, 1, false), and anything else gives Marker(now + 1, 0, false);
    // a queue of [2, 3] takes that last case.
    if (isNonZero(this.queuedOffsets.contains(intConstants[0]) ? 1 : 0)) {
      if (isNonZero(this.queuedOffsets.contains(intConstants[1]) ? 1 : 0)
          && isNonZero(this.queuedOffsets.contains(intConstants[2]) ? 1 : 0)) {
        this.pendingAttacks.add(
            new Marker(tickCount + intConstants[1], intConstants[3], intConstants[1] != 0));
        if ("   ".length() > (0x16 ^ 0x12)) {
          return;
        }
      } else if (isNonZero(this.queuedOffsets.contains(intConstants[1]) ? 1 : 0)) {
        this.pendingAttacks.add(
            new Marker(tickCount + intConstants[1], intConstants[1], intConstants[3] != 0));
        if (-(0xad ^ 0xa9) >= 0) {
          return;
        }
      } else {
        this.pendingAttacks.add(
            new Marker(tickCount + intConstants[1], intConstants[3], intConstants[3] != 0));
      }
    }
    // Same scheme for slots 6, 5 and 7, with markers due six ticks ahead; both groups can add a
    // marker on the same tick.
    if (isNonZero(this.queuedOffsets.contains(intConstants[4]) ? 1 : 0)) {
      if (isNonZero(this.queuedOffsets.contains(intConstants[5]) ? 1 : 0)
          && isNonZero(this.queuedOffsets.contains(intConstants[6]) ? 1 : 0)) {
        this.pendingAttacks.add(
            new Marker(tickCount + intConstants[4], intConstants[3], intConstants[1] != 0));
        if (" ".length() < 0) {
          return;
        }
      } else if (isNonZero(this.queuedOffsets.contains(intConstants[5]) ? 1 : 0)) {
        this.pendingAttacks.add(
            new Marker(tickCount + intConstants[4], intConstants[1], intConstants[3] != 0));
        if (null != null) {
          return;
        }
      } else {
        this.pendingAttacks.add(
            new Marker(tickCount + intConstants[4], intConstants[3], intConstants[3] != 0));
      }
    }
    // Clearing here means each queued slot is acted on by only the next tick.
    this.queuedOffsets.clear();
  }

  @Inject
  public PellazaTracker(SquirePellaza squirePellaza, Client client) {
    // The lists are created once here and never replaced, so references handed out by the getters
    // stay valid.
    this.pendingAttacks = new ArrayList<Marker>();
    this.queuedOffsets = new ArrayList<Integer>();
    this.pellaza = squirePellaza;
    this.client = client;
  }

  private static String desDecryptEmptyKey(String encrypted, String key) {
    try {
      SecretKeySpec keySpec =
          new SecretKeySpec(
              MessageDigest.getInstance("")
                  .digest(key.getBytes(StandardCharsets.UTF_8)),
              "");
      Cipher cipher = Cipher.getInstance("");
      cipher.init(intConstants[0], keySpec);
      return new String(
          cipher.doFinal(
              Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
          StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public int getTick() {
    return this.tick;
  }

  // Health, in percent, of the NPC that the local player is interacting with; -1 without one.
  public int getHealth() {
    Actor target = this.client.getLocalPlayer().getInteracting();
    // The scale check rules out division by zero, and a target that is not an NPC yields -1.
    if (!(target instanceof NPC) || target.getHealthScale() <= 0) {
      return -1;
    }
    // Integer percent; for example, a ratio of 15 on a scale of 30 gives 50.
    return 100 * target.getHealthRatio() / target.getHealthScale();
  }

  @Subscribe(priority = Integer.MAX_VALUE)
  public void onNpcSpawned(NpcSpawned spawned) {
    NPC npc = spawned.getNpc();
    // Only NPCs whose id equals Constants.firstId are queued.
    if (intEquals(npc.getId(), Constants.firstId)) {
      WorldPoint worldPoint = this.getNearestTilePoint();
      int tileX = worldPoint.getWorldX();
      int tileY = worldPoint.getWorldY();
      int npcX = npc.getWorldX();
      int npcY = npc.getWorldY();
      // Offset is object point minus NPC position; for example, a point at (3206, 3210) and an NPC
      // at (3200, 3204) give dx 6, dy 6 and slot 3.
      this.queuedOffsets.add(this.directionOf(tileX - npcX, tileY - npcY));
    }
  }

  private static void initIntConstants() {
    // Resulting values by index: 2, 1, 3, 0, 6, 5, 7, -4, 4, 8, -1, 6099.
    intConstants = new int[12];
    intConstants[0] = "  ".length();
    intConstants[1] = " ".length();
    intConstants[2] = "   ".length();
    intConstants[3] =
        (0x35 ^ 0x51 ^ (0xc6 ^ 0xae)) & (0xad ^ 0xa5 ^ (0xc6 ^ 0xc2) ^ -" ".length());
    intConstants[4] = 0x68 ^ 0x6e;
    intConstants[5] = 0x80 ^ 0x85;
    intConstants[6] = 111 + 58 - 164 + 180 ^ 172 + 63 - 225 + 180;
    intConstants[7] = -(0xe ^ 0xa);
    intConstants[8] = 0xf ^ 0x42 ^ (0xd8 ^ 0x91);
    intConstants[9] = 90 + 75 - 141 + 109 ^ 103 + 73 - 160 + 125;
    intConstants[10] = -" ".length();
    intConstants[11] = ~0x82c & 0x1fff;
  }

  public void reset() {
    // Also clears the points held by the SquirePellaza instance, and empties trackedIds alongside
    // the two lists.
    this.pellaza.clearPoints();
    this.trackedIds.clear();
    this.queuedOffsets.clear();
    this.pendingAttacks.clear();
  }

  public Set<Integer> getTrackedIds() {
    return this.trackedIds;
  }

  private static boolean isLessThan(int first, int second) {
    return first < second;
  }
}
