// Stand-in for the property that the pine sets on its leaves (Registries.LEAF_FILTERS), which the code
// does not say which it is.
package game.engine.block;

import game.core.block.property.EnumProperty;

public class Flags {
    public static final EnumProperty<BlockValues.Values> KEY = EnumProperty.create("flag", BlockValues.Values.class);
}
