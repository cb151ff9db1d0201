// Stand-in for the game's pumpkin: a dispenser puts one only where it finishes a golem's body: on two snow
// blocks (a snow golem) or on an iron block with iron blocks on both sides of the one below it (an iron golem).
package client.game.block;

import client.game.init.Blocks;
import game.core.block.HorizontalBlock;
import game.core.block.material.Material;
import game.core.util.BlockPos;
import game.core.world.World;

public class PumpkinBlock extends HorizontalBlock {
    public PumpkinBlock() {
        super(Material.GOURD);
    }

    public boolean canDispenserPlace(World world, BlockPos pos) {
        BlockPos below = pos.down();
        if (is(world, below, Blocks.SNOW) && is(world, below.down(), Blocks.SNOW)) {
            return true;
        }
        return is(world, below, Blocks.IRON_BLOCK) && is(world, below.down(), Blocks.IRON_BLOCK)
                && (is(world, below.east(), Blocks.IRON_BLOCK) && is(world, below.west(), Blocks.IRON_BLOCK)
                || is(world, below.north(), Blocks.IRON_BLOCK) && is(world, below.south(), Blocks.IRON_BLOCK));
    }

    private static boolean is(World world, BlockPos pos, game.core.block.Block block) {
        return world.getBlockState(pos).getBlock() == block;
    }
}
