// Stand-in for the game's ray-trace result: the block that was hit and the face that was hit.
package client.game.util;

import game.core.util.Vec3;
import game.core.util.BlockPos;
import game.core.util.Direction;

public class MovingObjectPosition {
    public enum MovingObjectType { MISS, BLOCK, ENTITY }

    /**
     * Always BLOCK here, unlike the game's result, which can also be a miss or an entity hit.
     */
    public final MovingObjectType typeOfHit = MovingObjectType.BLOCK;
    public final Direction sideHit;
    private final BlockPos blockPos;

    /** The point that was hit. */
    public final Vec3 hitVec;

    /** A hit on the middle of the face. */
    public MovingObjectPosition(BlockPos pos, Direction side) {
        this(pos, side, new Vec3(pos.getX() + 0.5D + side.getFrontOffsetX() * 0.5D, pos.getY() + 0.5D + side.getFrontOffsetY() * 0.5D,
                pos.getZ() + 0.5D + side.getFrontOffsetZ() * 0.5D));
    }

    public MovingObjectPosition(BlockPos pos, Direction side, Vec3 hitVec) {
        this.blockPos = pos;
        this.sideHit = side;
        this.hitVec = hitVec;
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }
}
