// Stand-in for the game's ray-trace result: the block that was hit and the face that was hit.
package client.game.util;

import game.core.util.BlockPos;
import game.core.util.Direction;

public class MovingObjectPosition {
    public enum MovingObjectType { MISS, BLOCK, ENTITY }

    public final MovingObjectType typeOfHit = MovingObjectType.BLOCK;
    public final Direction sideHit;
    private final BlockPos blockPos;

    public MovingObjectPosition(BlockPos pos, Direction side) {
        this.blockPos = pos;
        this.sideHit = side;
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }
}
