// Stand-in for a position of the interaction-rule engine under its other name (a BlockPos), with its neighbour on a side.
package game.core.geom;

import game.core.util.BlockPos;
import game.core.util.Direction;

public class Position extends BlockPos {
    public Position(BlockPos pos) {
        super(pos);
    }

    public Position getNeighbor(Direction facing) {
        return new Position(offset(facing, 1));
    }
}
