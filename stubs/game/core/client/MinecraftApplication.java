// Stand-in: the game client under the name some files use (MinecraftApplication.getInstance()); one class, GameClient.
package game.core.client;

public class MinecraftApplication extends GameClient {
    private MinecraftApplication() {
        super(null);
    }
}
