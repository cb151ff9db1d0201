// Stand-in for the game's desert well: down through air to a solid block; on it a 5x5 sandstone floor with a 3x3 rim round
// a water source, and a sandstone cap on four pillars.
package client.game.world.gen.feature;

import client.game.init.Blocks;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class WorldGenHeadset extends Feature {
    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        while (world.isAirBlock(pos.down()) && pos.getY() > 2) {
            pos = pos.down();
        }
        if (!world.getBlockState(pos.down()).getMaterial().isSolid()) {
            return false;
        }
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                world.setBlockState(pos.add(dx, -1, dz), Blocks.SANDSTONE.getDefaultState(), 2);
                boolean rim = Math.abs(dx) <= 1 && Math.abs(dz) <= 1;
                world.setBlockState(pos.add(dx, 0, dz), (dx == 0 && dz == 0 ? Blocks.WATER : rim ? Blocks.SANDSTONE : Blocks.AIR).getDefaultState(), 2);
                boolean pillar = Math.abs(dx) == 1 && Math.abs(dz) == 1;
                for (int dy = 1; dy <= 3; dy++) {
                    boolean cap = dy == 3 && Math.abs(dx) <= 1 && Math.abs(dz) <= 1;
                    world.setBlockState(pos.add(dx, dy, dz), (pillar || cap ? Blocks.SANDSTONE : Blocks.AIR).getDefaultState(), 2);
                }
            }
        }
        return true;
    }
}
