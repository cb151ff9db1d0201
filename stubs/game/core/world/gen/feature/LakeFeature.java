// Stand-in for the game's lake feature (water or lava lakes of the level sources): a few random
// blobs within a 16x8x16 box, dropped to the first ground below, kept only where no liquid borders
// them above the liquid line and ground walls them below it; the lower half is filled with the
// liquid, the upper half cleared.
package game.core.world.gen.feature;

import client.game.init.Blocks;
import client.game.world.gen.feature.Feature;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class LakeFeature extends Feature {
    private final Block liquid;

    public LakeFeature(Block liquid) {
        this.liquid = liquid;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        pos = pos.add(-8, 0, -8);
        while (pos.getY() > 5 && world.isAirBlock(pos)) {
            pos = pos.down();
        }
        if (pos.getY() <= 4) {
            return false;
        }
        pos = pos.down(4);
        boolean[] lake = new boolean[2048];
        for (int blob = random.nextInt(4) + 4; blob > 0; --blob) {
            double sx = random.nextDouble() * 6.0D + 3.0D, sy = random.nextDouble() * 4.0D + 2.0D, sz = random.nextDouble() * 6.0D + 3.0D;
            double cx = random.nextDouble() * (16.0D - sx - 2.0D) + 1.0D + sx / 2.0D;
            double cy = random.nextDouble() * (8.0D - sy - 4.0D) + 2.0D + sy / 2.0D;
            double cz = random.nextDouble() * (16.0D - sz - 2.0D) + 1.0D + sz / 2.0D;
            for (int x = 1; x < 15; ++x) {
                for (int z = 1; z < 15; ++z) {
                    for (int y = 1; y < 7; ++y) {
                        double dx = (x - cx) / (sx / 2.0D), dy = (y - cy) / (sy / 2.0D), dz = (z - cz) / (sz / 2.0D);
                        if (dx * dx + dy * dy + dz * dz < 1.0D) {
                            lake[(x * 16 + z) * 8 + y] = true;
                        }
                    }
                }
            }
        }
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                for (int y = 0; y < 8; ++y) {
                    boolean edge = !lake[(x * 16 + z) * 8 + y] && (x < 15 && lake[((x + 1) * 16 + z) * 8 + y] || x > 0 && lake[((x - 1) * 16 + z) * 8 + y]
                            || z < 15 && lake[(x * 16 + z + 1) * 8 + y] || z > 0 && lake[(x * 16 + z - 1) * 8 + y]
                            || y < 7 && lake[(x * 16 + z) * 8 + y + 1] || y > 0 && lake[(x * 16 + z) * 8 + y - 1]);
                    if (edge) {
                        Material material = world.getBlockState(pos.add(x, y, z)).getMaterial();
                        if (y >= 4 && material.isLiquid() || y < 4 && !material.isSolid() && world.getBlockState(pos.add(x, y, z)).getBlock() != liquid) {
                            return false;
                        }
                    }
                }
            }
        }
        // Only liquid and air are placed here. The game's lake then also turns exposed dirt above
        // the liquid into grass, rims lava lakes with stone and freezes water lakes in cold
        // biomes.
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                for (int y = 0; y < 8; ++y) {
                    if (lake[(x * 16 + z) * 8 + y]) {
                        world.setBlockState(pos.add(x, y, z), y >= 4 ? Blocks.AIR.getDefaultState() : liquid.getDefaultState(), 2);
                    }
                }
            }
        }
        return true;
    }
}
