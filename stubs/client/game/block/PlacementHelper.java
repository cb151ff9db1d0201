// Stand-in for the game's facing of a block placed by an entity (pistons, dispensers): up or down
// when the placer stands close and well above or below it, else away from the placer.
package client.game.block;

import game.core.entity.LivingEntity;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

public class PlacementHelper {
    public static Direction getFacingFromEntity(World world, BlockPos pos, LivingEntity placer) {
        if (Math.abs(placer.posX - (pos.getX() + 0.5D)) < 2.0D && Math.abs(placer.posZ - (pos.getZ() + 0.5D)) < 2.0D) {
            double eyes = placer.posY + placer.getEyeHeight();
            if (eyes - pos.getY() > 2.0D) {
                return Direction.UP;
            }
            if (pos.getY() - eyes > 0.0D) {
                return Direction.DOWN;
            }
        }
        return placer.getHorizontalFacing().getOpposite();
    }
}
