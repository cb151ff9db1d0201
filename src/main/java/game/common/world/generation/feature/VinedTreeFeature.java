/*
 * Grows a large tree with a 2x2 trunk, leaf layers at the top, side branches ending in leaf
 * clusters, and vines on the trunk. Placement only starts once checkSpace accepts the spot. The
 * crown goes in first, then branches walk down from near the top to the trunk's midpoint, and the
 * trunk and its vines are placed last. All blocks go through the inherited setBlock and use the
 * trunkState set up by the constructor.
 */
package game.common.world.generation.feature;

import game.common.block.VineBlock;
import game.core.block.property.BooleanProperty;
import game.core.block.state.BlockState;
import client.game.init.Blocks;
import game.core.util.BlockPos;
import game.core.util.MathUtil;
import game.core.world.World;
import java.util.Random;

public class VinedTreeFeature extends TreeFeature {

    public VinedTreeFeature(boolean notify, int trunkHeight, int leafRadius, BlockState trunkConfig, BlockState foliageConfig) {
        super(notify, trunkHeight, leafRadius, trunkConfig, foliageConfig);
    }

    @Override
    public boolean place(World world, Random random, BlockPos feature) {
        int m;
        int trunkHeight = this.getHeight(random);
        // Nothing has been placed when this check fails, so a rejected spot leaves the world
        // unchanged.
        if (!this.checkSpace(world, random, feature, trunkHeight)) {
            return false;
        }
        this.placeTopLeaves(world, feature.up(trunkHeight), 2);
        // Place branches with leaf clusters along the upper half of the trunk.
        int branchHeight = feature.getY() + trunkHeight - 2 - random.nextInt(4);
        while (branchHeight > feature.getY() + trunkHeight / 2) {
            float branchLengthMultiplier;
            float angleModifier = random.nextFloat() * (float) Math.PI * 2.0f;
            int j = feature.getX() + (int)(0.5f + MathUtil.cos(angleModifier) * 4.0f);
            int k = feature.getZ() + (int)(0.5f + MathUtil.sin(angleModifier) * 4.0f);
            // The j and k set above are replaced here. After the last step (l = 4) they hold the
            // branch tip, which anchors the leaf cluster. Logs rise one block every two steps:
            // offsets -3, -3, -2, -2, -1 below branchHeight.
            for (int l = 0; l < 5; ++l) {
                branchLengthMultiplier = 1.5f;
                j = feature.getX() + (int)(branchLengthMultiplier + MathUtil.cos(angleModifier) * (float)l);
                k = feature.getZ() + (int)(branchLengthMultiplier + MathUtil.sin(angleModifier) * (float)l);
                this.setBlock(world, new BlockPos(j, branchHeight - 3 + l / 2, k), this.trunkState);
            }
            int branchLength = 1 + random.nextInt(2);
            // m runs from -branchLength up to 0, so the radius 1 - m shrinks going up. With
            // branchLength 2 the layers get radius 3, 2 and then 1 at branchHeight.
            for (int branchLengthIndex = branchHeight - branchLength; branchLengthIndex <= branchHeight; ++branchLengthIndex) {
                m = branchLengthIndex - branchHeight;
                this.placeLeafLayer(world, new BlockPos(j, branchLengthIndex, k), 1 - m);
            }
            branchHeight -= 2 + random.nextInt(4);
        }
        // Place the 2x2 trunk, with vines on its outer sides.
        for (m = 0; m < trunkHeight; ++m) {
            BlockPos pos;
            if (this.canGrowInto(world.getBlockState(pos = feature.up(m)).getBlock())) {
                this.setBlock(world, pos, this.trunkState);
                if (m > 0) {
                    this.tryPlaceVine(world, random, pos.west(), VineBlock.EAST);
                    this.tryPlaceVine(world, random, pos.north(), VineBlock.SOUTH);
                }
            }
            // On the top layer only the base column is filled, so the trunk's other three columns
            // stop one block lower.
            if (m >= trunkHeight - 1) continue;
            BlockPos pos2 = pos.east();
            if (this.canGrowInto(world.getBlockState(pos2).getBlock())) {
                this.setBlock(world, pos2, this.trunkState);
                if (m > 0) {
                    this.tryPlaceVine(world, random, pos2.east(), VineBlock.WEST);
                    this.tryPlaceVine(world, random, pos2.north(), VineBlock.SOUTH);
                }
            }
            pos2 = pos.south().east();
            if (this.canGrowInto(world.getBlockState(pos2).getBlock())) {
                this.setBlock(world, pos2, this.trunkState);
                if (m > 0) {
                    this.tryPlaceVine(world, random, pos2.east(), VineBlock.WEST);
                    this.tryPlaceVine(world, random, pos2.south(), VineBlock.NORTH);
                }
            }
            if (!this.canGrowInto(world.getBlockState(pos2 = pos.south()).getBlock())) continue;
            this.setBlock(world, pos2, this.trunkState);
            if (m <= 0) continue;
            this.tryPlaceVine(world, random, pos2.west(), VineBlock.EAST);
            this.tryPlaceVine(world, random, pos2.south(), VineBlock.NORTH);
        }
        return true;
    }

    private void tryPlaceVine(World world, Random random, BlockPos blockPos, BooleanProperty booleanProperty) {
        // nextInt(3) > 0 passes two times in three. The property set is the side facing back
        // toward the trunk block.
        if (random.nextInt(3) > 0 && world.isAirBlock(blockPos)) {
            this.setBlock(world, blockPos, Blocks.VINE.getDefaultState().with(booleanProperty, true));
        }
    }

    private void placeTopLeaves(World world, BlockPos context, int radius) {
        int i;
        int n = 2;
        // With the radius of 2 passed in, this places crown layers of radius 5, 4 and 3 at two,
        // one and zero blocks below the given position.
        for (i = -n; i <= 0; ++i) {
            this.placeCrownLayer(world, context.up(i), radius + 1 - i);
        }
    }
}
