// Stand-in for the game's wood type under the name the conifer tree names it: the code names one
// value only (AXIS_PROPERTY), the one the log's LOG_BLOCK and the leaves' LEAVES_BLOCK hold.
package game.engine.block;

import game.core.util.StringSerializable;

public class WoodBlock {
    public enum WoodType implements StringSerializable {
        AXIS_PROPERTY;

        @Override
        public String getName() {
            return name().toLowerCase();
        }
    }
}
