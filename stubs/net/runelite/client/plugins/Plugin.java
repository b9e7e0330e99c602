// Stand-in for the client API (no registry serves it): the base of a plug-in; it is also the module
// that the plug-in's injector installs, for its @Provides methods.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Injector;
import com.google.inject.Module;

public abstract class Plugin implements Module {
    protected Injector injector;

    @Override
    public void configure(Binder binder) {
    }

    protected void startUp() throws Exception {
    }

    protected void shutDown() throws Exception {
    }
}
