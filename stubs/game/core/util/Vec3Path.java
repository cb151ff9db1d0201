// Stand-in: a block position as the render list reads a section's place (BlockPos).
package game.core.util;

public interface Vec3Path {
    int getX();

    int getY();

    int getZ();
}
