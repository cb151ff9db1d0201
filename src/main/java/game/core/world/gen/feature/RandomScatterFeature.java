/*
 * Makes 64 tries to place a melon near the given point, each needing grass underneath and passing
 * the melon's own placement check. Offsets are differences of two random values, so tries cluster
 * near the centre within -7..7 horizontally and -3..3 vertically.
 */
package game.core.world.gen.feature;

import client.game.world.gen.feature.Feature;
import game.core.registry.Blocks;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class RandomScatterFeature extends Feature {

    @Override
    public boolean generate(World world, Random random, BlockPos position) {
        for (int i = 0; i < 64; ++i) {
            BlockPos blockpos = position.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (Blocks.MELON.canPlaceAt(world, blockpos) && world.getBlockState(blockpos.down()).getBlock() == Blocks.GRASS) {
                world.setBlockState(blockpos, Blocks.MELON.getDefaultState(), 2);
            }
        }

        return true;
    }
}
