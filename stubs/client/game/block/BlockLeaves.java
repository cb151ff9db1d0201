// Stand-in for the game's leaves block (oak, spruce, birch, jungle), under which the Blocks
// constants hold it: decayable leaves whose state holds the wood type (meta bits 1 and 2; LEAVES2 holds
// the types from the fifth on) and the two decay flags (meta bit 4 set: not decayable, bit 8: waiting
// for a decay check), new leaves waiting for a check.
package client.game.block;

import game.core.block.DecayableLeaves;
import game.engine.block.BaseLeavesBlock;
import game.engine.block.LeavesBlock;
import game.engine.block.WoodBlock;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;

public class BlockLeaves extends DecayableLeaves {
    private final int firstType;

    public BlockLeaves() {
        this(0);
    }

    public BlockLeaves(int firstType) {
        this.firstType = firstType;
        this.setDefaultState(this.getDefaultState().withProperty(PlanksBlock.VARIANT, PlanksBlock.WoodType.byMetadata(firstType)).withProperty(DECAYABLE, true).withProperty(CHECK_DECAY, true)
                .withProperty(LeavesBlock.LEAVES_BLOCK, WoodBlock.WoodType.AXIS_PROPERTY).withProperty(BaseLeavesBlock.PERSISTENT_PROPERTY, false).withProperty(TrunkBlock.TYPE, PlankBlock.Variant.PRIMARY));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, PlanksBlock.VARIANT, DECAYABLE, CHECK_DECAY, LeavesBlock.LEAVES_BLOCK, BaseLeavesBlock.PERSISTENT_PROPERTY, TrunkBlock.TYPE);
    }

    @Override
    public game.core.block.WoodBlock.BlockVariant getVariant(int meta) {
        return game.core.block.WoodBlock.BlockVariant.values()[meta & 3];
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(PlanksBlock.VARIANT, PlanksBlock.WoodType.byMetadata(firstType + (meta & 3))).withProperty(DECAYABLE, (meta & 4) == 0).withProperty(CHECK_DECAY, (meta & 8) != 0);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return (state.getValue(PlanksBlock.VARIANT).getMetadata() - firstType) & 3 | (state.getValue(DECAYABLE) ? 0 : 4) | (state.getValue(CHECK_DECAY) ? 8 : 0);
    }
}
