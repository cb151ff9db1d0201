// Stand-in for the property that the pine sets on its trunk (Registries.TRUNK_FILTERS), which the code
// does not say which it is.
package game.engine.block;

import game.core.block.property.EnumProperty;

public class Properties {
    public static final EnumProperty<BlockValues.Values> KEY = EnumProperty.create("key", BlockValues.Values.class);
}
