// Stand-in for the variant biome's own tree, which the code does not show (made with the notify flag): the plain tree.
package client.game.world.gen.feature;

public class DecoratorConfig extends Decorator {
    public DecoratorConfig(boolean notify) {
        super(notify);
    }
}
