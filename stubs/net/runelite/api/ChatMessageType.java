// Stand-in for the client API (no registry serves it): the kinds of chat message.
package net.runelite.api;

/**
 * Only three of RuneLite's many types.
 */
public enum ChatMessageType {
    GAMEMESSAGE,
    SPAM,
    PUBLICCHAT
}
