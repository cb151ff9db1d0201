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
}
