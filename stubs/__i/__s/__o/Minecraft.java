// Stand-in: the game client under the name that the skinned player uses (Minecraft.get()); one class, GameClient.
package __i.__s.__o;

import game.core.client.GameClient;

public class Minecraft extends GameClient {
    private Minecraft() {
        super(null);
    }

    public static GameClient get() {
        return getInstance();
    }
}
