// Stand-in: the game client under the name some modules use (Wrapper.thePlayer); one class, GameClient.
package game.core.client;

public class Wrapper extends GameClient {
    private Wrapper() {
        super(null);
    }
}
