// Stand-in for the tall grass's kind under the names the jungle gives it (RARE, COMMON), which do not say
// which plants they are: the KIND of Blocks.TALLGRASS.
package client.game.block;

import game.core.block.property.EnumProperty;
import game.core.util.StringSerializable;

public class TallPlantBlock {
    public static final EnumProperty<Kind> KIND = EnumProperty.create("kind", Kind.class);

    public enum Kind implements StringSerializable {
        COMMON, RARE;

        @Override
        public String getName() {
            return name().toLowerCase();
        }
    }
}
