// Stand-in for the game's dead bush feature: down through air and leaves to the ground, then 4 tries
// near it; a dead bush goes in air on sand, stained or hardened clay, or dirt.
package game.core.world.gen.feature;

import client.game.init.Blocks;
import client.game.world.gen.feature.Feature;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class DeadBushFeature extends Feature {
    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        while (pos.getY() > 0 && (world.isAirBlock(pos) || world.getBlockState(pos).getMaterial() == Material.LEAVES)) {
            pos = pos.down();
        }
        for (int i = 0; i < 4; i++) {
            BlockPos at = pos.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            Block ground = world.getBlockState(at.down()).getBlock();
            if (world.isAirBlock(at) && (ground == Blocks.SAND || ground == Blocks.STAINED_HARDENED_CLAY || ground == Blocks.HARDENED_CLAY || ground == Blocks.DIRT)) {
                world.setBlockState(at, Blocks.DEADBUSH.getDefaultState(), 2);
            }
        }
        return true;
    }
}
