// Stand-in for the game's plain tree (oak, and the jungle's small trees with vines): a trunk of the
// minimum height plus 0-2, four leaf layers round its top (corners left out at random), on grass or dirt
// with room around it; with vines, vines hang on the trunk and the crown.
package client.game.world.gen.feature;

import client.game.init.Blocks;
import game.common.block.VineBlock;
import game.core.block.Block;
import game.core.block.property.BooleanProperty;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class TreeFeature extends AbstractPlantFeature {
    private final int minTreeHeight;
    private final BlockState trunk;
    private final BlockState leaves;
    private final boolean vines;
    /** Up to this many more blocks of height, by the random (none when 0). */
    protected int extraHeight;

    public TreeFeature(boolean notify) {
        this(notify, 4, Blocks.LOG.getDefaultState(), Blocks.LEAVES.getDefaultState(), false);
    }

    public TreeFeature(boolean notify, int minTreeHeight, BlockState trunk, BlockState leaves, boolean vines) {
        super(notify);
        this.minTreeHeight = minTreeHeight;
        this.trunk = trunk;
        this.leaves = leaves;
        this.vines = vines;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        int height = this.minTreeHeight + random.nextInt(3) + (this.extraHeight > 0 ? random.nextInt(this.extraHeight) : 0);
        if (pos.getY() < 1 || pos.getY() + height + 1 > 256) {
            return false;
        }
        for (int dy = 0; dy <= height + 1; dy++) {
            int radius = dy == 0 ? 0 : (dy >= height - 1 ? 2 : 1);
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    if (!this.canGrowOn(world.getBlockState(pos.add(dx, dy, dz)).getBlock())) {
                        return false;
                    }
                }
            }
        }
        Block soil = world.getBlockState(pos.down()).getBlock();
        if (soil != Blocks.GRASS && soil != Blocks.DIRT && soil != Blocks.FARMLAND) {
            return false;
        }
        this.placeDirtUnlessPresent(world, pos.down());
        for (int dy = height - 3; dy <= height; dy++) {
            int radius = 1 - (dy - height) / 2;
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos at = pos.add(dx, dy, dz);
                    boolean corner = Math.abs(dx) == radius && Math.abs(dz) == radius;
                    if ((!corner || random.nextInt(2) != 0 && dy != height) && this.canGrowOn(world.getBlockState(at).getBlock())) {
                        this.setBlock(world, at, this.leaves);
                        if (this.vines && corner && random.nextInt(4) == 0) {
                            this.hang(world, at.add(Integer.signum(dx), 0, 0), dx > 0 ? VineBlock.WEST : VineBlock.EAST);
                        }
                    }
                }
            }
        }
        for (int dy = 0; dy < height; dy++) {
            BlockPos at = pos.up(dy);
            if (this.canGrowOn(world.getBlockState(at).getBlock())) {
                this.setBlock(world, at, this.trunk);
                if (this.vines && dy > 0 && random.nextInt(3) > 0) {
                    this.hang(world, at.west(), VineBlock.EAST);
                }
            }
        }
        return true;
    }

    /** A vine in air at pos, hanging on the side given. */
    private void hang(World world, BlockPos pos, BooleanProperty side) {
        if (world.isAirBlock(pos)) {
            this.setBlock(world, pos, Blocks.VINE.getDefaultState().withProperty(side, true));
        }
    }

    /** finish's and postProcess's other names: before and after the tree is grown. */
    public void reset() {
        finish();
    }

    public void finish(World world, Random random, BlockPos pos) {
        postProcess(world, random, pos);
    }
}
