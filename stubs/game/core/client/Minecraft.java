// Stand-in: the game client under the name some modules use (Minecraft.player, Minecraft.getMinecraft()); one class, GameClient.
package game.core.client;

public class Minecraft extends GameClient {
    private Minecraft() {
        super(null);
    }

    public static GameClient getMinecraft() {
        return getInstance();
    }
}
