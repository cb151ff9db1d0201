/*
 * Places one block of the configured type at a position surrounded by netherrack, then ticks it at
 * once. generate needs netherrack directly above and either air or netherrack at the spot itself.
 * It then counts how many of the other five neighbours (west, east, north, south, below) are
 * netherrack and how many are air, and uses both counts to decide whether to place.
 */
package game.core.world.generation.feature;

import java.util.Random;

public class TreeTrunkRefiner extends client.game.world.gen.feature.Feature {
    private final game.core.block.Block woodType;
    /**
     * When true, only the case with all five neighbours netherrack places a block.
     */
    private final boolean hasLeaves;

    public TreeTrunkRefiner(game.core.block.Block woodType, boolean hasLeaves) {
        this.woodType = woodType;
        this.hasLeaves = hasLeaves;
    }

    @Override
    public boolean generate(game.core.world.World level, Random random, game.core.util.BlockPos context) {
        // Either failed precondition returns false; past them the method returns true whether or
        // not a block was placed.
        if (level.getBlockState(context.up()).getBlock() != game.core.registry.Blocks.NETHERRACK) {
            return false;
        } else if (level.getBlockState(context).getBlock().getMaterial() != game.core.block.material.Material.AIR && level.getBlockState(context).getBlock() != game.core.registry.Blocks.NETHERRACK) {
            return false;
        } else {
            int leafCount = 0;
            if (level.getBlockState(context.west()).getBlock() == game.core.registry.Blocks.NETHERRACK) {
                ++leafCount;
            }

            if (level.getBlockState(context.east()).getBlock() == game.core.registry.Blocks.NETHERRACK) {
                ++leafCount;
            }

            if (level.getBlockState(context.north()).getBlock() == game.core.registry.Blocks.NETHERRACK) {
                ++leafCount;
            }

            if (level.getBlockState(context.south()).getBlock() == game.core.registry.Blocks.NETHERRACK) {
                ++leafCount;
            }

            if (level.getBlockState(context.down()).getBlock() == game.core.registry.Blocks.NETHERRACK) {
                ++leafCount;
            }

            // Air is counted separately from netherrack, so a side holding any other block adds to
            // neither count and rules out the one-open-side case.
            int airCount = 0;
            if (level.isAirBlock(context.west())) {
                ++airCount;
            }

            if (level.isAirBlock(context.east())) {
                ++airCount;
            }

            if (level.isAirBlock(context.north())) {
                ++airCount;
            }

            if (level.isAirBlock(context.south())) {
                ++airCount;
            }

            if (level.isAirBlock(context.down())) {
                ++airCount;
            }

            // place only when enclosed on all sides, or with a single open side if allowed
            if (!this.hasLeaves && leafCount == 4 && airCount == 1 || leafCount == 5) {
                level.setBlockState(context, this.woodType.getDefaultState(), 2);
                // The new block is ticked right away with the same random instead of waiting for
                // the world to tick it.
                level.tickBlockImmediately(this.woodType, context, random);
            }

            return true;
        }
    }
}
