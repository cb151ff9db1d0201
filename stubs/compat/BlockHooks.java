// Stand-in for the block hooks of the render compatibility layer: whether a state's block keeps a tile entity.
package compat;

import game.core.block.state.BlockState;

public class BlockHooks {
    public static boolean hasTileEntity(BlockState state) {
        return state.getBlock().hasTileEntity();
    }
}
