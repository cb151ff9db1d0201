// Stand-in for the game's log block (the Blocks constants LOG and LOG2): a log whose state holds
// its wood type (meta bits 1 and 2; LOG2 holds the types from the fifth on) and its axis, in meta
// bits 4 and 8 (y, x, z, none). Broken, a log drops its own type.
package client.game.block;

import game.core.block.LogBlock;
import game.core.block.property.EnumProperty;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;

public class WoodLogBlock extends LogBlock {
    public static final EnumProperty<PlanksBlock.WoodType> VARIANT = PlanksBlock.VARIANT;
    private static final LogAxis[] BY_META = {LogAxis.Y, LogAxis.X, LogAxis.Z, LogAxis.NONE};
    private final int firstType;

    public WoodLogBlock() {
        this(0);
    }

    public WoodLogBlock(int firstType) {
        this.firstType = firstType;
        this.setDefaultState(this.getDefaultState().withProperty(AXIS, LogAxis.Y).withProperty(VARIANT, PlanksBlock.WoodType.byMetadata(firstType))
                .withProperty(game.engine.block.LogBlock.LOG_BLOCK, game.engine.block.WoodBlock.WoodType.AXIS_PROPERTY).withProperty(TrunkBlock.TYPE, PlankBlock.Variant.PRIMARY));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, AXIS, VARIANT, game.engine.block.LogBlock.LOG_BLOCK, TrunkBlock.TYPE);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(AXIS, BY_META[(meta >> 2) & 3]).withProperty(VARIANT, PlanksBlock.WoodType.byMetadata(firstType + (meta & 3)));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return java.util.Arrays.asList(BY_META).indexOf(state.getValue(AXIS)) << 2 | (state.getValue(VARIANT).getMetadata() - firstType) & 3;
    }

    @Override
    public int getDamageDropped(BlockState state) {
        return state.getValue(VARIANT).getMetadata() - firstType;
    }
}
