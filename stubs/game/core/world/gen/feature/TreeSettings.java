// Stand-in for the trees that the taiga names TreeSettings (small and large), which the code does not show: the
// plain tree, tall when large.
package game.core.world.gen.feature;

public class TreeSettings extends TreeConfig {
    public TreeSettings(boolean notify, boolean large) {
        super(notify, large);
    }
}
