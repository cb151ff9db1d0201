// Stand-in for the feature that the dark forest puts in one cell of twenty, which the code does not
// show: its own placeholder block (simple_feature) on the ground at pos.
package game.core.world.gen.feature;

import client.game.world.gen.feature.Feature;
import game.core.block.Block;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class SimpleFeature extends Feature {
    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        if (!world.isAirBlock(pos) || world.isAirBlock(pos.down())) {
            return false;
        }
        world.setBlockState(pos, Block.getByName("simple_feature").getDefaultState(), 2);
        return true;
    }
}
