/*
 * Base for world-generation features: subclasses implement place, and placeBlock writes a state
 * with a flag chosen once at construction.
 */
package game.core.world.gen.feature;

import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.WorldAccess;

import java.util.Random;

public abstract class AbstractFeature {
    /**
     * Fixed per instance; true makes placeBlock pass flag 3, false flag 2.
     */
    private final boolean strongUpdate;

    public AbstractFeature() {
        this(false);
    }

    public AbstractFeature(boolean strongUpdate) {
        this.strongUpdate = strongUpdate;
    }

    public abstract boolean place(WorldAccess level, Random random, BlockPos pos);

    public void finish() {}

    protected void placeBlock(WorldAccess level, BlockPos pos, BlockState state) {
        if(strongUpdate) {
            level.setBlock(pos, state, 3);
        } else {
            level.setBlock(pos, state, 2);
        }
    }
}
