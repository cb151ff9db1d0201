// Stand-in for the per-block render state of a liquid: which of its four sides (north, south, west, east) are drawn.
package render;

import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;

public class RenderState {
    private final boolean[] renderedSides = new boolean[4];

    public static RenderState create(World world, BlockState state, BlockPos pos) {
        return new RenderState();
    }

    public boolean[] renderedSides() {
        return renderedSides;
    }
}
