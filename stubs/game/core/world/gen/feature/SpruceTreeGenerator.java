// Stand-in for the taiga's spruce of a wood type: the first commit's conifer (the sapling's spruce,
// game.engine...TreeFeature), which names its own log and soil; the wood type is kept.
package game.core.world.gen.feature;

import game.core.block.TreeBlocks;
import game.core.util.BlockPos;
import game.core.world.WorldAccess;

import java.util.Random;

public class SpruceTreeGenerator extends TreeGenerator {
    public final TreeBlocks.WoodType woodType;
    private final game.engine.world.gen.feature.TreeFeature conifer = new game.engine.world.gen.feature.TreeFeature(false);

    public SpruceTreeGenerator(TreeBlocks.WoodType woodType) {
        super(false);
        this.woodType = woodType;
    }

    @Override
    public boolean place(WorldAccess world, Random random, BlockPos pos) {
        return conifer.place(world, random, pos);
    }
}
