// Stand-in for the value that the conifer's placeholder properties (Properties.KEY, Flags.KEY) take: the
// code names one only.
package game.engine.block;

import game.core.util.StringSerializable;

public class BlockValues {
    public enum Values implements StringSerializable {
        VALUE;

        @Override
        public String getName() {
            return "value";
        }
    }
}
