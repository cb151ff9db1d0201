// Stand-in for the game's block position under its other name, as the files that step to the four
// horizontal neighbours use it (a BlockPos, so the world reads blocks at it).
package game.core.geom;

import game.core.util.BlockPos;

public class Neighbors extends BlockPos {
    public Neighbors(BlockPos pos) {
        super(pos.getX(), pos.getY(), pos.getZ());
    }

    public Neighbors getNorth() {
        return new Neighbors(north());
    }

    public Neighbors getEast() {
        return new Neighbors(east());
    }

    public Neighbors getSouth() {
        return new Neighbors(south());
    }

    public Neighbors getWest() {
        return new Neighbors(west());
    }
}
