// Stand-in for the game's ice patch: down through air to snow; there the dirt, grass, snow and ice of a
// round patch of random radius (2 to radius + 1), one block up and down, turn to packed ice.
package client.game.world.gen.feature;

import client.game.init.Blocks;
import game.core.block.Block;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class SmallSpikeFeature extends Feature {
    private final int radius;

    public SmallSpikeFeature(int radius) {
        this.radius = radius;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        while (world.isAirBlock(pos) && pos.getY() > 2) {
            pos = pos.down();
        }
        if (world.getBlockState(pos).getBlock() != Blocks.SNOW) {
            return false;
        }
        int r = random.nextInt(this.radius) + 2;
        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                if (dx * dx + dz * dz <= r * r) {
                    for (int dy = -1; dy <= 1; dy++) {
                        BlockPos at = pos.add(dx, dy, dz);
                        Block old = world.getBlockState(at).getBlock();
                        if (old == Blocks.DIRT || old == Blocks.GRASS || old == Blocks.SNOW || old == Blocks.ICE) {
                            world.setBlockState(at, Blocks.PACKED_ICE.getDefaultState(), 2);
                        }
                    }
                }
            }
        }
        return true;
    }
}
