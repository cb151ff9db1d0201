/*
 * Scatters melons around a center position: 64 random tries, each filling an air spot that sits on
 * grass, and it reports success even if none land.
 */
package game.common.world.generation.feature;

import game.common.init.Blocks;
import game.common.util.BlockPos;
import game.common.world.World;
import java.util.Random;

public class RandomScatterFeature extends Feature {

    @Override
    public boolean place(World world, Random random, BlockPos context) {
        for (int i = 0; i < 64; ++i) {
            // Subtracting two draws weights offsets toward zero, giving -7..7 horizontally and
            // -3..3 vertically.
            BlockPos blockPos = context.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (world.isAirBlock(blockPos) && world.getBlockState(blockPos.down()).getBlock() == Blocks.GRASS_BLOCK) {
                world.setBlockState(blockPos, Blocks.MELON.getDefaultState(), 2);
            }
        }
        return true;
    }
}
