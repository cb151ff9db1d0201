// Stand-in: the game client under the name some files use (Client.player, Client.world); one class, GameClient.
package game.main.client;

import game.core.client.GameClient;

public class Client extends GameClient {
    private Client() {
        super(null);
    }
}
