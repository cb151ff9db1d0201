// Stand-in for the game's maker of render chunks as the chunk grid asks for them (one for each slot),
// made by the chunk compiler.
package game.engine.client.render.chunk;

import __i.__s.__o.__j.__h.ChunkCompiler;
import game.engine.client.render.WorldRenderer;
import game.core.util.BlockPos;
import game.core.world.World;

public interface RenderChunkFactory extends ChunkCompiler {
    default RenderChunk create(World world, WorldRenderer renderer, BlockPos position, int index) {
        return (RenderChunk) compile(world, renderer, position, index);
    }
}
