// Stand-in for the client API (no registry serves it): the equipment slots that the plug-in uses.
package net.runelite.api;

public enum EquipmentInventorySlot {
    WEAPON
}
