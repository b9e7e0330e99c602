// Stand-in for the client API (no registry serves it): the entity queries' common part.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Locatable;
import net.runelite.api.Player;
import net.unethicalite.client.Static;

final class Nearest {
    // The match nearest to the local player
    static <T extends Locatable> T of(List<T> entities, Predicate<? super T> filter) {
        Player local = Static.getClient().getLocalPlayer();
        return entities.stream()
                .filter(filter)
                .min(Comparator.comparingInt(e -> local == null ? 0 : e.getWorldLocation().distanceTo(local.getWorldLocation())))
                .orElse(null);
    }
}
