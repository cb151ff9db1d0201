// Stand-in: the game's render state under the item-pickup effect's name.
package game.main.client.render;

public class ColorState extends game.core.client.render.GlState {
    public static void setColor(float r, float g, float b, float a) {
        color(r, g, b, a);
    }
}
