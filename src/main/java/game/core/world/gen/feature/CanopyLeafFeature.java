/*
 * Places a small pyramid of leaf blocks topped over one block on dirt or grass ground. The start
 * point is first dropped through air and leaves to the first other block. It then places three
 * square layers of radius 2, 1 and 0, stepping up one per layer. It reports success whether or not
 * anything was placed.
 */
package game.core.world.gen.feature;

import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.registry.Blocks;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class CanopyLeafFeature extends AbstractTreeFeature {
    private final BlockState leafState;
    private final BlockState topState;

    public CanopyLeafFeature(BlockState topState, BlockState leafState) {
        super(false);
        this.topState = topState;
        this.leafState = leafState;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos position) {
        Block blockstate;
        // Sink through air and leaves down to the ground
        for (blockstate = world.getBlockState(position).getBlock(); ((blockstate.getMaterial() == Material.AIR || blockstate.getMaterial() == Material.LEAVES) && position.getY() > 0); blockstate = world.getBlockState(position).getBlock()) {
            position = position.down();
        }

        Block blockstate1 = world.getBlockState(position).getBlock();
        // On any other ground nothing is placed, but the method still returns true.
        if (blockstate1 == Blocks.DIRT || blockstate1 == Blocks.GRASS) {
            position = position.up();
            setBlockAndNotify(world, position, this.topState);

            for (int j = position.getY(); j <= position.getY() + 2; ++j) {
                int k = j - position.getY();
                // The layer radius shrinks from 2 at the base to 0 at the top.
                int l = 2 - k;

                for (int i1 = position.getX() - l; i1 <= position.getX() + l; ++i1) {
                    int j1 = i1 - position.getX();

                    for (int k1 = position.getZ() - l; k1 <= position.getZ() + l; ++k1) {
                        int l1 = k1 - position.getZ();
                        // Corner cells of each ring are kept with 50% odds; in the top layer the
                        // single centre cell is a corner, so it also appears only half the time.
                        if (Math.abs(j1) != l || Math.abs(l1) != l || random.nextInt(2) != 0) {
                            BlockPos blockpos1 = new BlockPos(i1, j, k1);
                            // The top block placed just before is overwritten here unless it
                            // counts as a full block.
                            if (!world.getBlockState(blockpos1).getBlock().isFullBlock()) {
                                setBlockAndNotify(world, blockpos1, this.leafState);
                            }
                        }
                    }
                }
            }

            return true;
        } else {
            return true;
        }
    }
}
