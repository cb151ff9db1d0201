// Stand-in: the game's vertex buffer under the name some renderers use (Tessellator.getWorldRenderer()).
package game.core.client.render;

public class WorldRenderer extends BufferBuilder {
}
