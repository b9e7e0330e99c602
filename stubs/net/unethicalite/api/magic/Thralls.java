// Stand-in for the client API (no registry serves it): thrall spells.
package net.unethicalite.api.magic;

import net.unethicalite.client.Static;

public class Thralls {
    public static boolean canUse() {
        return Static.getClient().thrallsUsable;
    }

    public static boolean useBestThrall() {
        Static.getClient().record("cast thrall");
        return true;
    }
}
