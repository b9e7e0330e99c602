// Stand-in for the client API (no registry serves it): queries of the stand-in client's NPCs.
package net.unethicalite.api.entities;

import java.util.function.Predicate;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class NPCs {
    public static NPC getNearest(Predicate<NPC> filter) {
        return Nearest.of(Static.getClient().npcs, filter);
    }

    public static NPC getNearest(String... names) {
        return getNearest(npc -> npc.nameIn(names));
    }

    public static NPC getNearest(int... ids) {
        return getNearest(npc -> npc.idIn(ids));
    }
}
