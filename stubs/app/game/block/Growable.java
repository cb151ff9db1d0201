// Stand-in for the game's "grows with bone meal" behaviour under the names that the cocoa pod uses.
package app.game.block;

import game.core.block.BlockBehavior;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.Level;
import game.core.world.World;

import java.util.Random;

/**
 * Each growth hook casts its Level to World and forwards: canGrow to isYoung, canUseBonemeal to
 * canGrowWithBonemeal, grow to grow.
 */
public interface Growable extends BlockBehavior {
    boolean isYoung(World world, BlockPos pos, BlockState state, boolean isClient);

    boolean canGrowWithBonemeal(World world, Random rand, BlockPos pos, BlockState state);

    void grow(World world, Random rand, BlockPos pos, BlockState state);

    @Override
    default boolean canGrow(Level level, BlockPos pos, BlockState state, boolean client) {
        return isYoung((World) level, pos, state, client);
    }

    @Override
    default boolean canUseBonemeal(Level level, Random random, BlockPos pos, BlockState state) {
        return canGrowWithBonemeal((World) level, random, pos, state);
    }

    @Override
    default void grow(Level level, Random random, BlockPos pos, BlockState state) {
        grow((World) level, random, pos, state);
    }
}
