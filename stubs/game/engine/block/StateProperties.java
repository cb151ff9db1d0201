// Stand-in for a property that the crown feature reads or sets on its placeholder blocks, with the one
// value the code names (VALUE).
package game.engine.block;

import game.core.block.property.EnumProperty;
import game.core.util.StringSerializable;

public class StateProperties {
    public static final EnumProperty<Values> PROPERTY = EnumProperty.create("state", Values.class);

    public enum Values implements StringSerializable {
        VALUE;

        @Override
        public String getName() {
            return "value";
        }
    }
}
