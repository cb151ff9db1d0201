// Stand-in for the game's log block (the Blocks constants LOG and LOG2): a log whose state holds
// its axis, in meta bits 4 and 8 (y, x, z, none).
package client.game.block;

import game.core.block.LogBlock;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;

public class WoodLogBlock extends LogBlock {
    private static final LogAxis[] BY_META = {LogAxis.Y, LogAxis.X, LogAxis.Z, LogAxis.NONE};

    public WoodLogBlock() {
        this.setDefaultState(this.getDefaultState().withProperty(AXIS, LogAxis.Y));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, AXIS);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(AXIS, BY_META[(meta >> 2) & 3]);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return java.util.Arrays.asList(BY_META).indexOf(state.getValue(AXIS)) << 2;
    }
}
