// Stand-in: the game's lightmap helper under the render dispatcher's name; the same calls as OpenGlHelper.
package game.engine.client.render;

public class LightmapHelper extends game.core.client.render.OpenGlHelper {
}
