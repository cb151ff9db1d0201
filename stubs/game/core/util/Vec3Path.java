// Stand-in: a block position as the render list reads a section's place and the camera helper finds
// the block at a point (a BlockPos).
package game.core.util;

public class Vec3Path extends BlockPos {
    public Vec3Path(BlockPos pos) {
        super(pos.getX(), pos.getY(), pos.getZ());
    }

    /** The block that holds the point. */
    public Vec3Path(Vec3 point) {
        super(MathHelper.floor(point.x), MathHelper.floor(point.y), MathHelper.floor(point.z));
    }
}
