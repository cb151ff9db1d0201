// Stand-in for the game's holder of the grass-patch block's type property (LEVEL_PROPERTY, on
// Blocks.HOLDER_BLOCK): the code names none of its values, so it has one, DEFAULT.
package game.core.block;

import game.core.block.property.EnumProperty;
import game.core.util.StringSerializable;

public class Features {
    public static final EnumProperty<Config> LEVEL_PROPERTY = EnumProperty.create("type", Config.class);

    public enum Config implements StringSerializable {
        DEFAULT
    }
}
