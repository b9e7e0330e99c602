// Stand-in for the client (no registry serves it): loads, starts and stops a plug-in as the client does.
package net.runelite.client.plugins;

import com.google.inject.Injector;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.client.eventbus.EventBus;

@Singleton
public class PluginManager {
    private final Injector injector;
    private final EventBus eventBus;

    @Inject
    PluginManager(Injector injector, EventBus eventBus) {
        this.injector = injector;
        this.eventBus = eventBus;
    }

    /**
     * Builds the plug-in from its class; RuneLite's startPlugin takes an already loaded plug-in
     * instance.
     */
    public <T extends Plugin> T startPlugin(Class<T> type) throws Exception {
        T plugin = type.getDeclaredConstructor().newInstance();
        // the child injector injects the members of the instance it binds as it is created
        plugin.injector = injector.createChildInjector(binder -> {
            binder.bind(type).toInstance(plugin);
            binder.install(plugin);
        });
        plugin.startUp();
        eventBus.register(plugin);
        return plugin;
    }

    public void stopPlugin(Plugin plugin) throws Exception {
        eventBus.unregister(plugin);
        plugin.shutDown();
    }
}
