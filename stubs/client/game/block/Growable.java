// Stand-in for the game's "grows with bone meal" behaviour under the names that the sapling uses.
package client.game.block;

import game.core.block.BlockBehavior;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.Level;
import game.core.world.World;

import java.util.Random;

public interface Growable extends BlockBehavior {
    boolean isValidBonemealTarget(World level, BlockPos pos, BlockState state, boolean isClient);

    boolean isBonemealSuccess(World level, Random random, BlockPos pos, BlockState state);

    void performBonemeal(World level, Random random, BlockPos pos, BlockState state);

    @Override
    default boolean canGrow(Level level, BlockPos pos, BlockState state, boolean client) {
        return isValidBonemealTarget((World) level, pos, state, client);
    }

    @Override
    default boolean canUseBonemeal(Level level, Random random, BlockPos pos, BlockState state) {
        return isBonemealSuccess((World) level, random, pos, state);
    }

    @Override
    default void grow(Level level, Random random, BlockPos pos, BlockState state) {
        performBonemeal((World) level, random, pos, state);
    }
}
