// Stand-in for the game's tree-feature base under its other names (AbstractTreeFeature,
// TreeFeatureBase): the first commit's AbstractPlantFeature with the forms of its calls that the
// tree files make.
package game.core.world.gen.feature;

import client.game.world.gen.feature.AbstractPlantFeature;
import game.core.block.Block;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;
import game.core.world.WorldAccess;

public abstract class AbstractTreeFeature extends AbstractPlantFeature {
    public AbstractTreeFeature(boolean notify) {
        super(notify);
    }

    /** canGrowOn's other names: whether a tree may grow into the block. */
    protected boolean canGrowInto(Block block) {
        return canGrowOn(block);
    }

    protected boolean canReplace(Block block) {
        return canGrowOn(block);
    }

    /** placeDirtUnlessPresent's other names: dirt under the trunk. */
    protected void setDirtAt(WorldAccess level, BlockPos pos) {
        placeDirtUnlessPresent((World) level, pos);
    }

    protected void placeRoot(WorldAccess level, BlockPos pos) {
        placeDirtUnlessPresent((World) level, pos);
    }

    protected void placeState(WorldAccess level, BlockPos pos, BlockState state) {
        placeBlock(level, pos, state);
    }
}
