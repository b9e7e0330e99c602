// Stand-in for the client API (no registry serves it): posted once every game tick.
package net.runelite.api.events;

public class GameTick {
}
