// Stand-in for the game's block outline shape: a box in block coordinates (0 to 1).
package game.core.util;

public class VoxelShape {
    public static final VoxelShape FULL = new VoxelShape(new BoundingBox(0, 0, 0, 1, 1, 1));
    /** No outline: nothing to select or collide with. */
    public static final VoxelShape EMPTY = new VoxelShape(null);

    public final BoundingBox box;

    public VoxelShape(BoundingBox box) {
        this.box = box;
    }

    /** Whether the shape's top is a whole face that things can stand on. */
    public boolean isFaceSturdy() {
        return box != null && box.minX <= 0.0D && box.minZ <= 0.0D && box.maxX >= 1.0D && box.maxZ >= 1.0D && box.maxY >= 1.0D;
    }
}
