// Stand-in: the game client (GameClient) under the banner renderer's name.
package app.game.client;

public class Client extends game.core.client.GameClient {
    private Client() {
        super(null);
    }
}
