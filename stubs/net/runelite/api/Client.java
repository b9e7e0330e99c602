// Stand-in for the client API (no registry serves it): the game client, holding the small world
// that the other stand-ins read and change, and the log of what the plug-in did in it.
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.runelite.api.widgets.Widget;
import net.unethicalite.api.account.AccountType;

public class Client {
    public final List<NPC> npcs = new ArrayList<>();
    public final List<TileObject> objects = new ArrayList<>();
    public final List<TileItem> groundItems = new ArrayList<>();
    public final List<Projectile> projectiles = new ArrayList<>();
    public final List<Item> inventory = new ArrayList<>();
    public final List<Item> bank = new ArrayList<>();
    public final Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);
    public final Map<Integer, Widget> widgets = new HashMap<>();
    public final Map<Integer, Integer> varbits = new HashMap<>();
    public final Map<Integer, Integer> varps = new HashMap<>();
    public final Map<Integer, EnumComposition> enums = new HashMap<>();
    public final Set<Prayer> activePrayers = EnumSet.noneOf(Prayer.class);
    public final List<String> dialogOptions = new ArrayList<>();
    public final List<String> log = new ArrayList<>();
    public Player localPlayer;
    public boolean instanced;
    public int[] mapRegions = {};
    /**
     * Stays fixed unless a caller sets it, whereas the real client advances its tick count every
     * game tick.
     */
    public int tickCount;
    public boolean runEnabled;
    public int runEnergy = 100;
    public boolean staminaBoosted;
    public int hitpoints = 99;
    public int prayerPoints = 99;
    public int boost;
    public boolean thrallsUsable;
    public boolean bankOpen;
    public boolean dialogOpen;
    public AccountType accountType = AccountType.NORMAL;

    public Player getLocalPlayer() {
        return localPlayer;
    }

    public boolean isInInstancedRegion() {
        return instanced;
    }

    public int[] getMapRegions() {
        return mapRegions;
    }

    public int getTickCount() {
        return tickCount;
    }

    public int getVarbitValue(int varbit) {
        return varbits.getOrDefault(varbit, 0);
    }

    public int getVarpValue(int varp) {
        return varps.getOrDefault(varp, 0);
    }

    public EnumComposition getEnum(int id) {
        return enums.get(id);
    }

    public Widget getWidget(int packedId) {
        return widgets.get(packedId);
    }

    // Records what the plug-in did, as the game would show it
    public void record(String entry) {
        log.add(entry);
        System.out.println("[client] " + entry);
    }
}
