// Stand-in: the game's render state under the pickup effect's name for its colour; the same calls as GlState.
package game.main.client.render;

public class ColorState extends game.core.client.render.GlState {
    public static void setColor(float red, float green, float blue, float alpha) {
        color(red, green, blue, alpha);
    }
}
