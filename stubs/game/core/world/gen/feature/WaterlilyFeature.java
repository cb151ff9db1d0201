// Stand-in for the game's lily pad feature: 10 tries near pos; a lily pad goes in air on still water.
package game.core.world.gen.feature;

import client.game.init.Blocks;
import client.game.world.gen.feature.Feature;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class WaterlilyFeature extends Feature {
    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        for (int i = 0; i < 10; i++) {
            BlockPos at = pos.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (world.isAirBlock(at) && world.getBlockState(at.down()).getBlock() == Blocks.WATER) {
                world.setBlockState(at, Blocks.WATERLILY.getDefaultState(), 2);
            }
        }
        return true;
    }
}
