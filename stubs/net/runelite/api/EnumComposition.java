// Stand-in for the client API (no registry serves it): a cache enum, a table of int keys to int values.
package net.runelite.api;

import java.util.Map;

public class EnumComposition {
    private final Map<Integer, Integer> values;

    public EnumComposition(Map<Integer, Integer> values) {
        this.values = values;
    }

    public int[] getKeys() {
        return values.keySet().stream().mapToInt(Integer::intValue).toArray();
    }

    public int getIntValue(int key) {
        return values.getOrDefault(key, -1);
    }
}
