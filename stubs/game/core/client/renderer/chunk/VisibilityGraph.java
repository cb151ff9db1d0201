// Stand-in: the section's VisibilitySet under the name the render chunk uses (markOpaque is markSolid).
package game.core.client.renderer.chunk;

import __i.__s.__o.__j.__h.VisibilitySet;
import game.core.util.BlockPos;

public class VisibilityGraph extends VisibilitySet {
    public void markOpaque(BlockPos pos) {
        markSolid(new BlockPos(pos.getX(), pos.getY(), pos.getZ()));
    }
}
