// Stand-in for the game's spring feature: a liquid block set in a stone wall (stone above and below,
// and on three of the four sides, the fourth open), which then flows at once.
package game.core.world.gen.feature;

import client.game.init.Blocks;
import client.game.world.gen.feature.Feature;
import game.core.block.Block;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

import java.util.Random;

public class LiquidsFeature extends Feature {
    private final Block block;

    public LiquidsFeature(Block block) {
        this.block = block;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        if (world.getBlockState(pos.up()).getBlock() != Blocks.STONE || world.getBlockState(pos.down()).getBlock() != Blocks.STONE
                || !world.isAirBlock(pos) && world.getBlockState(pos).getBlock() != Blocks.STONE) {
            return false;
        }
        int stone = 0;
        int air = 0;
        for (Direction side : Direction.Plane.HORIZONTAL) {
            stone += world.getBlockState(pos.offset(side)).getBlock() == Blocks.STONE ? 1 : 0;
            air += world.isAirBlock(pos.offset(side)) ? 1 : 0;
        }
        if (stone == 3 && air == 1) {
            world.setBlockState(pos, this.block.getDefaultState(), 2);
            world.tickBlockImmediately(this.block, pos, random);
        }
        return true;
    }
}
