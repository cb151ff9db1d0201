// Stand-in for the game's still liquid (water, lava): when a neighbour changes it turns into the
// flowing block of the same level, which then spreads on its scheduled ticks.
package client.game.block;

import game.core.block.Block;
import game.core.block.LevelledBlock;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;

public class BlockStaticLiquid extends LevelledBlock {
    public BlockStaticLiquid(Material material) {
        super(material);
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        this.checkForMixing(world, pos, state);
    }

    @Override
    public void neighborChanged(World world, BlockPos pos, BlockState state) {
        if (!this.checkForMixing(world, pos, state)) {
            Block flowing = getFlowingBlock(this.blockType);
            world.setBlockState(pos, flowing.getDefaultState().withProperty(powerProperty, state.getValue(powerProperty)), 2);
            world.scheduleUpdate(pos, flowing, this.tickRate(world));
        }
    }
}
