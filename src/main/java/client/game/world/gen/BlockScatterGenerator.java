/*
 * Scatters copies of one block around a point: 64 random nearby spots are tried, and the block's
 * default state is set only where a spot is air, is allowed under the height rule and passes the
 * block's own placement check.
 */
package client.game.world.gen;

import client.game.world.gen.feature.Feature;
import game.core.block.BaseBlock;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class BlockScatterGenerator extends Feature {
    private BaseBlock block;

    public BlockScatterGenerator(BaseBlock block) {
        this.block = block;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        for (int i = 0; i < 64; ++i) {
            // Each offset is a difference of two draws, so it spans -7..7 horizontally and -3..3
            // vertically, with values near zero most likely.
            BlockPos target = pos.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            // In a provider with a ceiling, targets at y 255 or above are rejected.
            if (world.isAirBlock(target) && (!world.provider.hasCeiling() || target.getY() < 255) && this.block.canPlaceAt(world, target, this.block.getDefaultState())) {
                world.setBlockState(target, this.block.getDefaultState(), 2);
            }
        }

        // Reports true whether or not any block was placed.
        return true;
    }
}
