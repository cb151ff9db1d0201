// Stand-in: the game client under the name that the spawner renderer uses (ItemRenderer.getInstance()); one class, GameClient.
package __i.__s.__o;

import game.core.client.GameClient;

public class ItemRenderer extends GameClient {
    private ItemRenderer() {
        super(null);
    }
}
