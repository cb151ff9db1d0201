// Stand-in for the game's patch feature (sand, gravel): under water, it turns the dirt and grass of a
// round patch of random radius (2 to radius - 1), two blocks up and down, into its block.
package game.core.world.gen.feature;

import client.game.init.Blocks;
import client.game.world.gen.feature.Feature;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class PatchFeature extends Feature {
    private final Block block;
    private final int radius;

    public PatchFeature(Block block, int radius) {
        this.block = block;
        this.radius = radius;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        if (world.getBlockState(pos).getMaterial() != Material.WATER) {
            return false;
        }
        int r = random.nextInt(this.radius - 2) + 2;
        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                if (dx * dx + dz * dz <= r * r) {
                    for (int dy = -2; dy <= 2; dy++) {
                        BlockPos at = pos.add(dx, dy, dz);
                        Block old = world.getBlockState(at).getBlock();
                        if (old == Blocks.DIRT || old == Blocks.GRASS) {
                            world.setBlockState(at, this.block.getDefaultState(), 2);
                        }
                    }
                }
            }
        }
        return true;
    }
}
