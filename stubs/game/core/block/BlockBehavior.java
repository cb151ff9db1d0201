// Stand-in for the game's "grows with bone meal" block behaviour.
package game.core.block;

import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.Level;

import java.util.Random;

public interface BlockBehavior {
    boolean canGrow(Level level, BlockPos pos, BlockState state, boolean client);

    boolean canUseBonemeal(Level level, Random random, BlockPos pos, BlockState state);

    void grow(Level level, Random random, BlockPos pos, BlockState state);
}
