// Stand-in for the game's painting: an entity hung on the face of a block, showing one of the
// paintings of the art sheet (its size and where it sits on the sheet, in pixels).
package game.core.entity.item;

import game.core.entity.Entity;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

public class EntityPainting extends Entity {
    /**
     * There are fewer paintings here than in the game's list, which has more of each size.
     */
    public enum PaintingData {
        KEBAB(16, 16, 0, 0), AZTEC(16, 16, 16, 0), POOL(32, 16, 0, 32), COURBET(32, 16, 32, 32),
        WANDERER(16, 32, 0, 64), GRAHAM(16, 32, 16, 64), MATCH(32, 32, 0, 128), BUST(32, 32, 32, 128),
        FIGHTERS(64, 32, 0, 96), SKELETON(64, 48, 192, 64), POINTER(64, 64, 0, 192);

        public final int sizeX;
        public final int sizeY;
        public final int offsetX;
        public final int offsetY;

        PaintingData(int sizeX, int sizeY, int offsetX, int offsetY) {
            this.sizeX = sizeX;
            this.sizeY = sizeY;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }

    public PaintingData art;
    /** The way the painting faces, away from the block it hangs on. */
    public Direction facing;

    /** Hangs the painting on the face of the block at pos that looks towards facing (a horizontal face). */
    public EntityPainting(World world, BlockPos pos, Direction facing, PaintingData art) {
        super(world);
        this.art = art;
        this.facing = facing;
        this.rotationYaw = facing.getHorizontalIndex() * 90.0F;
        Direction along = facing.rotateCounterClockwise();
        // Centred on the blocks it covers: an even number of blocks puts the centre on a block edge.
        double alongShift = art.sizeX / 16 % 2 == 0 ? 0.5D : 0.0D;
        double upShift = art.sizeY / 16 % 2 == 0 ? 0.5D : 0.0D;
        setPosition(pos.getX() + 0.5D + facing.getFrontOffsetX() * 0.53125D + along.getFrontOffsetX() * alongShift,
                pos.getY() + 0.5D + upShift,
                pos.getZ() + 0.5D + facing.getFrontOffsetZ() * 0.53125D + along.getFrontOffsetZ() * alongShift);
        // The game's painting box spans its whole width and is thin from front to back; here it is
        // 0.5 wide.
        this.width = 0.5F;
        this.height = art.sizeY / 16.0F;
    }
}
