// Stand-in for the client (no registry serves it): the client's own injector bindings, around the
// stand-in client that Static.getClient() gives too.
package net.runelite.client;

import com.google.inject.AbstractModule;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class ClientModule extends AbstractModule {
    private final Client client;

    public ClientModule(Client client) {
        this.client = client;
    }

    @Override
    protected void configure() {
        // Binds the client only; RuneLite's module binds many services.
        bind(Client.class).toInstance(client);
        requestStaticInjection(Static.class);
    }
}
