// Stand-in for the game's block outline shape: a box in block coordinates (0 to 1).
package game.core.util;

public class VoxelShape {
    public final BoundingBox box;

    public VoxelShape(BoundingBox box) {
        this.box = box;
    }
}
