// Stand-in for the client API (no registry serves it): the prayers that the plug-in uses.
package net.runelite.api;

public enum Prayer {
    STEEL_SKIN,
    ULTIMATE_STRENGTH,
    INCREDIBLE_REFLEXES,
    PROTECT_FROM_MISSILES,
    PROTECT_FROM_MELEE,
    PIETY
}
