// Stand-in for the on/off property that the pine sets on its leaves (Registries.LEAF_FILTERS).
package game.engine.block;

import game.core.block.property.BooleanProperty;

public class Toggles {
    public static final BooleanProperty ENABLED = BooleanProperty.create("enabled");
}
