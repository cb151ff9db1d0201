// Stand-in for the tree that the forest names TreeConfig, which the code does not show: the plain
// tree's shape, 5 high (plus up to 6 more when tall).
package game.core.world.gen.feature;

import client.game.init.Blocks;
import client.game.world.gen.feature.TreeFeature;

public class TreeConfig extends TreeFeature {
    public TreeConfig(boolean notify, boolean tall) {
        super(notify, 5, Blocks.LOG.getDefaultState(), Blocks.LEAVES.getDefaultState(), false);
        this.extraHeight = tall ? 7 : 0;
    }
}
