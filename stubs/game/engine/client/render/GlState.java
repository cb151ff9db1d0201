// Stand-in: the game's render state under the player items' names; prepare sets up culled faces for the items.
package game.engine.client.render;

public class GlState extends game.core.client.render.GlState {
    public static void prepare() {
        disableRescaleNormal();
        enableCull();
    }
}
