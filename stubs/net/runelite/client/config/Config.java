// Stand-in for the client API (no registry serves it): the interface a plug-in's config extends.
package net.runelite.client.config;

public interface Config {
}
