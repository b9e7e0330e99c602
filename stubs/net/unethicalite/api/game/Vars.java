// Stand-in for the client API (no registry serves it): the client's varbits.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Vars {
    public static int getBit(int varbit) {
        return Static.getClient().getVarbitValue(varbit);
    }
}
