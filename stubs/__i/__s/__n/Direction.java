// Stand-in for the game's block property that the cave carver reads under a placeholder name
// (SHAPE, with the value FULL): a property of its own that no registered block carries.
package __i.__s.__n;

import game.core.block.property.EnumProperty;

public class Direction {
    public static final EnumProperty<Shape> SHAPE = EnumProperty.create("shape", Shape.class);

    public enum Shape implements game.core.util.StringSerializable {
        FULL;

        @Override
        public String getName() {
            return "full";
        }
    }
}
