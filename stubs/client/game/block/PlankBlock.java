// Stand-in for the game's wood kinds under the names the jungle gives them (PRIMARY, SECONDARY), which
// do not say which kinds they are: the values of the logs' and leaves' type (TrunkBlock.TYPE).
package client.game.block;

import game.core.util.StringSerializable;

public class PlankBlock {
    public enum Variant implements StringSerializable {
        PRIMARY, SECONDARY;

        @Override
        public String getName() {
            return name().toLowerCase();
        }
    }
}
