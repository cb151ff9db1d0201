/*
 * Scatters up to four feature blocks around the first non-air, non-leaves block below the start,
 * trying random offsets and keeping only spots that are replaceable and where the block can
 * survive.
 */
package game.core.world.gen.feature;

import game.core.block.state.BlockState;
import game.core.block.material.Material;
import game.core.registry.Blocks;
import game.core.util.BlockPos;
import game.core.world.WorldAccess;

import java.util.Random;

public class RootFeature extends AbstractFeature {
    @Override
    public boolean place(WorldAccess level, Random random, BlockPos pos) {
        BlockState blockState;
        while(((blockState = level.getChunk(pos).getBlockState()).getMaterial() == Material.AIR || blockState.getMaterial() == Material.LEAVES) && pos.getY() > 0) {
            pos = pos.below();
        }
        for(int index = 0; index < 4; ++index)
        {
            // Offsets span -7..7 on x and z and -3..3 on y.
            BlockPos targetPos = pos.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if(!level.canReplace(targetPos) || !Blocks.FEATURE_BLOCK.canSurvive(level, targetPos, Blocks.FEATURE_BLOCK.defaultBlockState()))
                 continue;

            level.setBlock(targetPos, Blocks.FEATURE_BLOCK.defaultBlockState(), 2);
        }
        // True even when all four tries failed.
        return true;
    }
}
