/*
 * Makes 64 tries to place a pumpkin near the given point, each time in an air block with grass
 * underneath that passes the pumpkin's placement check. Offsets cluster near the centre within
 * -7..7 horizontally and -3..3 vertically, and each pumpkin gets a random horizontal facing.
 */
package game.core.world.gen.feature;

import client.game.world.gen.feature.Feature;
import game.core.block.HorizontalBlock;
import game.core.registry.Blocks;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

import java.util.Random;

public class VineFeature extends Feature {



    @Override
    public boolean generate(World world, Random random, BlockPos position) {
        for (int i = 0; i < 64; ++i) {
            BlockPos blockpos = position.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (world.isAirBlock(blockpos) && world.getBlockState(blockpos.down()).getBlock() == Blocks.GRASS && Blocks.PUMPKIN.canPlaceAt(world, blockpos)) {
                world.setBlockState(blockpos, Blocks.PUMPKIN.getDefaultState().withProperty(HorizontalBlock.FACING, Direction.Plane.HORIZONTAL.random(random)), 2);
            }
        }

        return true;
    }
}
