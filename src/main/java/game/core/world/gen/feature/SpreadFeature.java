/*
 * Repeats the root feature's descent and scatter, but with 128 tries and a holder block whose
 * level property is set from the config.
 */
package game.core.world.gen.feature;

import game.core.block.state.BlockState;
import game.core.block.Features;
import game.core.block.material.Material;

import game.core.registry.Blocks;
import game.core.util.BlockPos;
import game.core.world.WorldAccess;

import java.util.Random;

public class SpreadFeature extends AbstractFeature {
    /**
     * Built once in the constructor and reused for every canSurvive check and every setBlock.
     */
    private final BlockState state;

    public SpreadFeature(Features.Config config) {
        this.state = Blocks.HOLDER_BLOCK.defaultBlockState().setValue(Features.LEVEL_PROPERTY, config);
    }


    @Override
    public boolean place(WorldAccess level, Random random, BlockPos pos) {
        BlockState blockState;
        while(((blockState = level.getChunk(pos).getBlockState()).getMaterial() == Material.AIR || blockState.getMaterial() == Material.LEAVES) && pos.getY() > 0) {
            pos = pos.below();
        }
        for(int index = 0; index < 128; ++index)
        {
            // Offsets as in the root feature: -7..7 horizontally and -3..3 vertically.
            BlockPos targetPos = pos.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if(!level.canReplace(targetPos) || !Blocks.HOLDER_BLOCK.canSurvive(level, targetPos, this.state))
                 continue;
            level.setBlock(targetPos, this.state, 2);
        }
        // Returns true no matter how many blocks were placed.
        return true;
    }
}
