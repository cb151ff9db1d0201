// Stand-in for the game's structure piece: a box of a structure, built into the world one chunk's
// part at a time (only the blocks inside the box being built are set); a piece may add the pieces
// that grow from it.
package __i.__s.__e.__me.__h;

import client.game.init.Blocks;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.List;
import java.util.Random;

public abstract class StructurePiece {
    protected BoundingBox boundingBox;

    protected StructurePiece(BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    /** Adds the pieces that grow from this one (none by default). */
    public void addChildren(StructurePiece start, List<StructurePiece> pieces, Random random) {
    }

    /** Builds the part of the piece inside box; false when the piece can't stand here. */
    public abstract boolean addComponentParts(World world, Random random, BoundingBox box);

    /** Sets a block at (x, y, z) from the piece's lowest corner, when it lies inside box. */
    protected void setBlock(World world, BlockState state, int x, int y, int z, BoundingBox box) {
        BlockPos pos = new BlockPos(boundingBox.minX + x, boundingBox.minY + y, boundingBox.minZ + z);
        if (box.isVecInside(pos)) {
            world.setBlockState(pos, state, 2);
        }
    }

    /** Fills the box from (x1, y1, z1) to (x2, y2, z2) (from the lowest corner): its shell with wall, inside with inner. */
    protected void fill(World world, BoundingBox box, int x1, int y1, int z1, int x2, int y2, int z2, BlockState wall, BlockState inner) {
        for (int x = x1; x <= x2; x++) {
            for (int y = y1; y <= y2; y++) {
                for (int z = z1; z <= z2; z++) {
                    boolean shell = x == x1 || x == x2 || y == y1 || y == y2 || z == z1 || z == z2;
                    setBlock(world, shell ? wall : inner, x, y, z, box);
                }
            }
        }
    }

    /** Moves the piece's box so that its floor is the average ground height under it; false when it has no ground yet. */
    protected boolean settleOnGround(World world, BoundingBox box) {
        int total = 0, count = 0;
        for (int x = boundingBox.minX; x <= boundingBox.maxX; x++) {
            for (int z = boundingBox.minZ; z <= boundingBox.maxZ; z++) {
                if (box.isVecInside(new BlockPos(x, 64, z))) {
                    total += Math.max(world.getPrecipitationHeight(new BlockPos(x, 0, z)).getY(), world.getSeaLevel());
                    count++;
                }
            }
        }
        if (count == 0) {
            return false;
        }
        boundingBox.offset(0, total / count - boundingBox.minY, 0);
        return true;
    }

    protected static BlockState air() {
        return Blocks.AIR.getDefaultState();
    }
}
