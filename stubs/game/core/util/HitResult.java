// Stand-in for the game's hit result of a flying entity: the ray-trace result of a block face, or
// the entity that was hit (entityHit, null for a block).
package game.core.util;

import client.game.util.MovingObjectPosition;
import game.core.entity.Entity;

public class HitResult extends MovingObjectPosition {
    public enum Type { MISS, BLOCK, ENTITY }

    public final Entity entityHit;
    /** The entity hit (entityHit's other name), what was hit and the point hit (hitVec's other name). */
    public final Entity entity;
    public final Type type;
    public final Vec3 location;

    public HitResult(BlockPos pos, Direction side, Vec3 hitVec) {
        super(pos, side, hitVec);
        this.entityHit = null;
        this.entity = null;
        this.type = Type.BLOCK;
        this.location = hitVec;
    }

    public HitResult(Entity entity) {
        super(new BlockPos(entity.posX, entity.posY, entity.posZ), Direction.UP, new Vec3(entity.posX, entity.posY, entity.posZ));
        this.entityHit = entity;
        this.entity = entity;
        this.type = Type.ENTITY;
        this.location = hitVec;
    }
}
