// Stand-in for the game's face-culling helpers.
package game.core.face;

import game.core.collision.shape.CollisionShape;
import game.core.util.BlockPos;
import game.core.world.BlockAccess;

public class BlockFaces {
    /** A face shows unless the block that it faces hides it. */
    public static boolean isFaceVisible(CollisionShape shape, BlockAccess world, BlockPos neighbor) {
        return !world.getBlockState(neighbor).getBlock().isOpaqueCube();
    }
}
