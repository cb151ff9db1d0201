// Stand-in: the game client under the name some modules use (GameSession.player); one class, GameClient.
package game.engine.client;

import game.core.client.GameClient;

public class GameSession extends GameClient {
    private GameSession() {
        super(null);
    }
}
