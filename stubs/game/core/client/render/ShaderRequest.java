// Stand-in for the game's shader resource name: the path of a post-processing shader.
package game.core.client.render;

public class ShaderRequest {
    public final String path;

    public ShaderRequest(String path) {
        this.path = path;
    }
}
