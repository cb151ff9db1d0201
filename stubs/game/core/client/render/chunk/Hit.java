// Stand-in: a render chunk (one 16-block section, ChunkRenderDispatcher) as the render list holds it.
package game.core.client.render.chunk;

import game.core.client.renderer.RenderListener;
import game.core.client.renderer.chunk.ChunkRenderDispatcher;
import game.core.util.BlockPos;
import game.core.world.World;

public class Hit extends ChunkRenderDispatcher {
    public Hit(World world, RenderListener listener, BlockPos position, int index) {
        super(world, listener, position, index);
    }

    /** The section's lowest corner. */
    public BlockPos getPosition() {
        return getCamera();
    }
}
