// Stand-in for the game's hit result of a flying entity: the ray-trace result of a block face, or
// the entity that was hit (entityHit, null for a block).
package game.core.util;

import client.game.util.MovingObjectPosition;
import game.core.entity.Entity;

public class HitResult extends MovingObjectPosition {
    public final Entity entityHit;

    public HitResult(BlockPos pos, Direction side, Vec3 hitVec) {
        super(pos, side, hitVec);
        this.entityHit = null;
    }

    public HitResult(Entity entity) {
        super(new BlockPos(entity.posX, entity.posY, entity.posZ), Direction.UP, new Vec3(entity.posX, entity.posY, entity.posZ));
        this.entityHit = entity;
    }
}
