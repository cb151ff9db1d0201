// Stand-in: the game client under the name some modules use (GameContext.player, GameContext.world); one class, GameClient.
package game.core.client;

public class GameContext extends GameClient {
    private GameContext() {
        super(null);
    }
}
