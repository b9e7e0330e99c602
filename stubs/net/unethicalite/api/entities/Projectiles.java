// Stand-in for the client API (no registry serves it): queries of the projectiles in flight.
package net.unethicalite.api.entities;

import net.runelite.api.Projectile;
import net.unethicalite.client.Static;

public class Projectiles {
    public static Projectile getNearest(int... ids) {
        return Nearest.of(Static.getClient().projectiles, projectile -> projectile.idIn(ids));
    }
}
