package app.core.util;

import game.core.client.GameClient;

/**
 * Gives the helpers that implement it the game client as "client".
 */
public interface GameAccess {
    GameClient client = GameClient.getInstance();
}
