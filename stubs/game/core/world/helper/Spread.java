// Stand-in for the game's spread helper: how many ways something at a position can spread (its
// neighbours that are air).
package game.core.world.helper;

import game.core.block.material.Material;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.BlockGetter;

public class Spread {
    public static int at(BlockGetter level, BlockPos pos) {
        int n = 0;
        for (Direction facing : Direction.values()) {
            n += level.getBlockState(pos.offset(facing)).getMaterial() == Material.AIR ? 1 : 0;
        }
        return n;
    }
}
