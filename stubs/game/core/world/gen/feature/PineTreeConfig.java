// Stand-in for the tree that the taiga names PineTreeConfig, which the code does not show: the plain tree (TreeConfig).
package game.core.world.gen.feature;

public class PineTreeConfig extends TreeConfig {
    public PineTreeConfig() {
        super(false, false);
    }
}
