// Stand-in for the game's renderer: it keeps the post-processing shader that a screen asks for
// until it is stopped. The stand-in has no post-processing pipeline, so none is applied.
package game.core.client.render;

public class GameRenderer {
    public String shader;

    public void loadShader(ShaderRequest request) {
        this.shader = request.path;
    }

    public void stopShader() {
        this.shader = null;
    }
}
