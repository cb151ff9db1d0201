// Stand-in for the game's ore vein feature: about size blocks of its state, in a row of growing and
// shrinking balls along a random line through pos, where there was stone.
package game.core.world.gen.feature;

import client.game.init.Blocks;
import client.game.world.gen.feature.Feature;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class OreFeature extends Feature {
    private final BlockState state;
    private final int size;

    public OreFeature(BlockState state, int size) {
        this.state = state;
        this.size = size;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        double angle = random.nextDouble() * Math.PI;
        double dx = Math.sin(angle) * this.size / 8.0D;
        double dz = Math.cos(angle) * this.size / 8.0D;
        // Both ends of the vein share one slope, centred on pos's height. The game's vein picks
        // each end's height separately, anywhere from two below pos up to pos itself.
        double dy = random.nextInt(3) - 1;
        for (int i = 0; i <= this.size; i++) {
            double t = (double) i / this.size;
            double cx = pos.getX() + 8 - dx + 2 * dx * t;
            double cy = pos.getY() + dy * (2 * t - 1);
            double cz = pos.getZ() + 8 - dz + 2 * dz * t;
            double r = (Math.sin(Math.PI * t) + 1.0D) * (random.nextDouble() * this.size / 16.0D + 1.0D) / 2.0D;
            for (int x = (int) Math.floor(cx - r); x <= (int) Math.floor(cx + r); x++) {
                for (int y = (int) Math.floor(cy - r); y <= (int) Math.floor(cy + r); y++) {
                    for (int z = (int) Math.floor(cz - r); z <= (int) Math.floor(cz + r); z++) {
                        double ox = (x + 0.5D - cx) / r, oy = (y + 0.5D - cy) / r, oz = (z + 0.5D - cz) / r;
                        BlockPos at = new BlockPos(x, y, z);
                        if (ox * ox + oy * oy + oz * oz < 1.0D && world.getBlockState(at).getBlock() == Blocks.STONE) {
                            world.setBlockState(at, this.state, 2);
                        }
                    }
                }
            }
        }
        return true;
    }
}
