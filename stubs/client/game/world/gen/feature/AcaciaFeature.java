// Stand-in for the game's acacia tree: the plain tree of acacia log and leaves (Blocks.LOG2, LEAVES2), 5 to 7 tall.
package client.game.world.gen.feature;

import client.game.block.PlanksBlock;
import client.game.init.Blocks;

public class AcaciaFeature extends TreeFeature {
    public AcaciaFeature(boolean notify) {
        // The game's acacia has a leaning, branching trunk; this one is straight.
        super(notify, 5, Blocks.LOG2.getDefaultState().withProperty(PlanksBlock.VARIANT, PlanksBlock.WoodType.ACACIA),
                Blocks.LEAVES2.getDefaultState().withProperty(PlanksBlock.VARIANT, PlanksBlock.WoodType.ACACIA), false);
    }
}
