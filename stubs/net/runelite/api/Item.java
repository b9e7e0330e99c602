// Stand-in for the client API (no registry serves it): one item in the inventory, bank or equipment lists.
package net.runelite.api;

public class Item extends Interactable {
    /**
     * No quantity, unlike RuneLite's Item.
     */
    public Item(int id, String name, String... actions) {
        super(id, name, actions);
    }
}
