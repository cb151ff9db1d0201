// Stand-in for the game's entity position: where an entity stands, and the block it stands in.
package app.game.util;

import game.core.entity.Entity;
import game.core.util.BlockPos;

public class EntityPosition {
    public final double x;
    public final double y;
    public final double z;

    public EntityPosition(Entity entity) {
        this.x = entity.posX;
        this.y = entity.posY;
        this.z = entity.posZ;
    }

    public BlockPos getPosition() {
        return new BlockPos(x, y, z);
    }
}
