// Stand-in for the game's block model renderer under the render context's name: Lights, the light of a face's corners
// (the stand-in block renderer lights a whole face by the world's light beside it, so nothing is kept in it).
package game.engine.render.renderer;

public class BlockRenderer {
    public static class Lights {
    }
}
