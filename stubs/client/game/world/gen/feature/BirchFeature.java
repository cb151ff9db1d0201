// Stand-in for the game's birch tree: the plain tree of birch log and leaves, 5 to 7 tall (tall: 5 more).
package client.game.world.gen.feature;

import client.game.block.PlanksBlock;
import client.game.init.Blocks;

public class BirchFeature extends TreeFeature {
    public BirchFeature(boolean notify, boolean tall) {
        // The game's tall birch adds a random 0 to 6 blocks rather than a fixed step.
        super(notify, tall ? 10 : 5, Blocks.LOG.getDefaultState().withProperty(PlanksBlock.VARIANT, PlanksBlock.WoodType.BIRCH),
                Blocks.LEAVES.getDefaultState().withProperty(PlanksBlock.VARIANT, PlanksBlock.WoodType.BIRCH), false);
    }
}
