// Stand-in for the game's world-generation feature base under the name most files use: the first
// commit's AbstractFeature (place) with the generate form that the decorators call and the
// block-setting helpers that features call. A feature overrides one of place and generate.
package client.game.world.gen.feature;

import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;
import game.core.world.WorldAccess;
import game.core.world.gen.feature.AbstractFeature;

import java.util.Random;

public abstract class Feature extends AbstractFeature {
    public Feature() {
        this(false);
    }

    public Feature(boolean notify) {
        super(notify);
    }

    /** Places the feature at pos; true when it was placed. */
    public boolean generate(World world, Random random, BlockPos pos) {
        return place((WorldAccess) world, random, pos);
    }

    @Override
    public boolean place(WorldAccess level, Random random, BlockPos pos) {
        return place((World) level, random, pos);
    }

    /** generate for a world under its other name. */
    public boolean generate(game.core.world.Level level, Random random, BlockPos pos) {
        return generate((World) level, random, pos);
    }

    public boolean place(World world, Random random, BlockPos pos) {
        return generate(world, random, pos);
    }

    /** Sets a block with neighbour updates when the feature was made to notify (placeBlock's other names). */
    protected void setBlockAndNotify(WorldAccess level, BlockPos pos, BlockState state) {
        placeBlock(level, pos, state);
    }

    protected void setBlock(WorldAccess level, BlockPos pos, BlockState state) {
        placeBlock(level, pos, state);
    }
}
