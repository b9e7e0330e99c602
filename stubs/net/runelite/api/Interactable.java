// Stand-in for the client API (no registry serves it): what can be clicked in the stand-in world;
// a click is recorded in the client's log.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.unethicalite.client.Static;

public abstract class Interactable {
    private final int id;
    private final String name;
    private final List<String> actions;

    protected Interactable(int id, String name, String... actions) {
        this.id = id;
        this.name = name;
        // may hold null, as the plug-in's hidden strings are in this copy
        this.actions = Arrays.asList(actions);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean hasAction(String... actions) {
        return Arrays.stream(actions).anyMatch(this.actions::contains);
    }

    public boolean hasAction(Predicate<String> filter) {
        return actions.stream().anyMatch(filter);
    }

    /**
     * Only logs the action, whereas the real client sends the matching menu action to the game.
     */
    public void interact(String action) {
        Static.getClient().record(this + ": " + action);
    }

    // Names compare null-safely: a hidden string that is null in this copy matches an entity without a name
    public boolean nameIn(String... names) {
        return Arrays.asList(names).contains(name);
    }

    public boolean idIn(int... ids) {
        return Arrays.stream(ids).anyMatch(i -> i == id);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + id + ", " + name + ")";
    }
}
