// Stand-in for the client API (no registry serves it): gives a config whose methods return the value
// set for their key, else the interface's default.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class ConfigManager {
    private final Map<String, Object> values = new HashMap<>();

    public <T extends Config> T getConfig(Class<T> type) {
        String group = type.getAnnotation(ConfigGroup.class).value();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            String key = group + "." + method.getAnnotation(ConfigItem.class).keyName();
            return values.containsKey(key) ? values.get(key) : InvocationHandler.invokeDefault(proxy, method, args);
        }));
    }

    /**
     * Keeps the object as given; RuneLite stores text and converts it back on reading.
     */
    public void setConfiguration(String group, String key, Object value) {
        values.put(group + "." + key, value);
    }
}
