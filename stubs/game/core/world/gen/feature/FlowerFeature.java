// Stand-in for the tree that the forest names FlowerFeature (its dark variant's usual tree), which the
// code does not show: the plain tree.
package game.core.world.gen.feature;

import client.game.world.gen.feature.TreeFeature;

public class FlowerFeature extends TreeFeature {
    public FlowerFeature(boolean notify) {
        super(notify);
    }
}
