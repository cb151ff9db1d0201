// Stand-in for the tree that the taiga names TallPineTreeConfig, which the code does not show: the plain tree, tall.
package game.core.world.gen.feature;

public class TallPineTreeConfig extends TreeConfig {
    public TallPineTreeConfig(boolean notify) {
        super(notify, true);
    }
}
