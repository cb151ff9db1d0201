// Stand-in for the game's GL helper: whether sections are drawn from vertex buffers (the game's VBO option).
package game.core.client.renderer;

public class GlHelper {
    public static boolean vbo = true;

    public static boolean useVbo() {
        return vbo;
    }
}
