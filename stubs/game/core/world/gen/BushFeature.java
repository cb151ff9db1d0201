// Stand-in for the game's plant patch feature (mushrooms): 64 tries near pos; the plant goes in air
// where it can stay.
package game.core.world.gen;

import client.game.world.gen.feature.Feature;
import game.core.block.Block;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class BushFeature extends Feature {
    private final Block block;
    private final BlockState state;

    public BushFeature(Block block) {
        this(block, block.getDefaultState());
    }

    /** The patch of one state of the block (the taiga's mushrooms). */
    public BushFeature(Block block, BlockState state) {
        this.block = block;
        this.state = state;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        for (int i = 0; i < 64; i++) {
            BlockPos at = pos.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (world.isAirBlock(at) && at.getY() < 255 && this.block.canSurvive(world, at, this.state)) {
                world.setBlockState(at, this.state, 2);
            }
        }
        return true;
    }
}
