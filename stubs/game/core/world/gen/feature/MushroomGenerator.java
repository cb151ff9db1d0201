// Stand-in for the taiga's mushroom patch: the plant patch (BushFeature) of the block given, in its state of
// the meta given.
package game.core.world.gen.feature;

import game.core.block.Block;
import game.core.world.gen.BushFeature;

public class MushroomGenerator extends BushFeature {
    public MushroomGenerator(Block block, int meta) {
        super(block, block.getStateFromMeta(meta));
    }
}
