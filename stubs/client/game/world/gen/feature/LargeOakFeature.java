// Stand-in for the game's large oak: the plain oak, 7 to 9 tall.
package client.game.world.gen.feature;

import client.game.init.Blocks;

public class LargeOakFeature extends TreeFeature {
    public LargeOakFeature(boolean notify) {
        super(notify, 7, Blocks.LOG.getDefaultState(), Blocks.LEAVES.getDefaultState(), false);
    }
}
