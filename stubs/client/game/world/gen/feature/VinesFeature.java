// Stand-in for the game's vines feature: from pos down to y 64, a vine goes in each air block that has
// a solid block beside it, hanging on that side; elsewhere it moves a little sideways.
package client.game.world.gen.feature;

import client.game.init.Blocks;
import game.common.block.VineBlock;
import game.core.block.property.BooleanProperty;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

import java.util.Random;

public class VinesFeature extends Feature {
    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        for (int x = pos.getX(), z = pos.getZ(), y = pos.getY(); y > 64; y--) {
            BlockPos at = new BlockPos(x, y, z);
            if (world.isAirBlock(at)) {
                for (Direction side : Direction.Plane.HORIZONTAL) {
                    if (world.getBlockState(at.offset(side)).getMaterial().isSolid()) {
                        world.setBlockState(at, Blocks.VINE.getDefaultState().withProperty(property(side), true), 2);
                        break;
                    }
                }
            } else {
                x = pos.getX() + random.nextInt(4) - random.nextInt(4);
                z = pos.getZ() + random.nextInt(4) - random.nextInt(4);
            }
        }
        return true;
    }

    private static BooleanProperty property(Direction side) {
        return side == Direction.NORTH ? VineBlock.NORTH : side == Direction.SOUTH ? VineBlock.SOUTH : side == Direction.EAST ? VineBlock.EAST : VineBlock.WEST;
    }
}
