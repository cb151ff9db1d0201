// Stand-in for the game's tree base under the name the taiga's trees use.
package game.core.world.gen.feature;

import client.game.world.gen.feature.AbstractPlantFeature;

public abstract class TreeGenerator extends AbstractPlantFeature {
    public TreeGenerator(boolean notify) {
        super(notify);
    }
}
