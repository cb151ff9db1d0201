// Stand-in: the game client under the name the slide-out menu uses (Engine.getContext()); one class,
// GameClient.
package __i.__s.__o;

import game.core.client.GameClient;

public class Engine extends GameClient {
    private Engine() {
        super(null);
    }

    public static GameClient getContext() {
        return getInstance();
    }
}
