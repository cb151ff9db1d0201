// Stand-in for the game's reed feature: 20 tries near pos; reeds, 2 to 4 high, stand in air on grass,
// dirt or sand beside water.
package game.core.world.gen.feature;

import client.game.init.Blocks;
import client.game.world.gen.feature.Feature;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

import java.util.Random;

public class ReedFeature extends Feature {
    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        for (int i = 0; i < 20; i++) {
            BlockPos at = pos.add(random.nextInt(4) - random.nextInt(4), 0, random.nextInt(4) - random.nextInt(4));
            if (world.isAirBlock(at) && canStay(world, at)) {
                int height = 2 + random.nextInt(random.nextInt(3) + 1);
                for (int y = 0; y < height && world.isAirBlock(at.up(y)); y++) {
                    world.setBlockState(at.up(y), Blocks.REEDS.getDefaultState(), 2);
                }
            }
        }
        return true;
    }

    private static boolean canStay(World world, BlockPos pos) {
        Block ground = world.getBlockState(pos.down()).getBlock();
        if (ground != Blocks.GRASS && ground != Blocks.DIRT && ground != Blocks.SAND) {
            return false;
        }
        for (Direction side : Direction.Plane.HORIZONTAL) {
            if (world.getBlockState(pos.down().offset(side)).getMaterial() == Material.WATER) {
                return true;
            }
        }
        return false;
    }
}
