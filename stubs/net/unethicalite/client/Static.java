// Stand-in for the client API (no registry serves it): the client for static helpers, the one that the
// client's injector holds (see ClientModule).
package net.unethicalite.client;

import javax.inject.Inject;

import net.runelite.api.Client;

public class Static {
    @Inject
    private static Client client;

    public static Client getClient() {
        return client;
    }
}
