// Stand-in for the game's tree features under the name the variant biome picks its trees by: the plain tree.
package client.game.world.gen.feature;

public class Decorator extends TreeFeature {
    public Decorator(boolean notify) {
        super(notify);
    }
}
