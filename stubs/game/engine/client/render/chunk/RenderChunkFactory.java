// Stand-in for the game's maker of render chunks (the chunk grid makes one for each slot).
package game.engine.client.render.chunk;

import game.engine.client.render.WorldRenderer;
import game.core.util.BlockPos;
import game.core.world.World;

public interface RenderChunkFactory {
    RenderChunk create(World world, WorldRenderer renderer, BlockPos position, int index);
}
