// Stand-in for the game's base of the huge trees (a 2x2 trunk, its north-west column at the origin):
// the height (base plus random), the room and soil check, and round leaf layers.
package game.common.world.generation.feature;

import client.game.init.Blocks;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;
import game.core.world.gen.feature.AbstractTreeFeature;

import java.util.Random;

public abstract class TreeFeature extends AbstractTreeFeature {
    protected final int baseHeight;
    protected final int extraRandomHeight;
    protected final BlockState trunkState;
    protected final BlockState leavesState;

    public TreeFeature(boolean notify, int baseHeight, int extraRandomHeight, BlockState trunkState, BlockState leavesState) {
        super(notify);
        this.baseHeight = baseHeight;
        this.extraRandomHeight = extraRandomHeight;
        this.trunkState = trunkState;
        this.leavesState = leavesState;
    }

    protected int getHeight(Random random) {
        int height = random.nextInt(3) + this.baseHeight;
        return this.extraRandomHeight > 1 ? height + random.nextInt(this.extraRandomHeight) : height;
    }

    /** Whether the tree has room (within the world, nothing it can't grow into) and grass or dirt under its
     *  four columns; if so, those become dirt. */
    protected boolean checkSpace(World world, Random random, BlockPos pos, int height) {
        if (pos.getY() < 1 || pos.getY() + height + 1 > 256) {
            return false;
        }
        for (int dy = 0; dy <= height + 1; dy++) {
            int radius = dy == 0 ? 1 : 2;
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    if (!this.canGrowInto(world.getBlockState(pos.add(dx, dy, dz)).getBlock())) {
                        return false;
                    }
                }
            }
        }
        BlockPos[] soil = {pos.down(), pos.down().east(), pos.down().south(), pos.down().south().east()};
        for (BlockPos ground : soil) {
            Block block = world.getBlockState(ground).getBlock();
            if (block != Blocks.GRASS && block != Blocks.DIRT) {
                return false;
            }
        }
        for (BlockPos ground : soil) {
            this.placeDirtUnlessPresent(world, ground);
        }
        return true;
    }

    /** A round layer of leaves about the middle of the 2x2 trunk. */
    protected void placeCrownLayer(World world, BlockPos pos, int radius) {
        for (int dx = -radius; dx <= radius + 1; dx++) {
            for (int dz = -radius; dz <= radius + 1; dz++) {
                int ox = Math.min(Math.abs(dx), Math.abs(dx - 1));
                int oz = Math.min(Math.abs(dz), Math.abs(dz - 1));
                if (ox * ox + oz * oz <= radius * radius) {
                    this.placeLeaves(world, pos.add(dx, 0, dz));
                }
            }
        }
    }

    /** A round layer of leaves about pos. */
    protected void placeLeafLayer(World world, BlockPos pos, int radius) {
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                if (dx * dx + dz * dz <= radius * radius) {
                    this.placeLeaves(world, pos.add(dx, 0, dz));
                }
            }
        }
    }

    private void placeLeaves(World world, BlockPos pos) {
        Material material = world.getBlockState(pos).getMaterial();
        if (material == Material.AIR || material == Material.LEAVES) {
            this.setBlock(world, pos, this.leavesState);
        }
    }
}
