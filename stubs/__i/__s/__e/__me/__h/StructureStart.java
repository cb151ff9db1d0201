// Stand-in for the game's structure start: the pieces of one structure begun in a chunk, the box
// around them, and what is saved of it (its chunk and box).
package __i.__s.__e.__me.__h;

import game.core.nbt.CompoundTag;
import game.core.world.World;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

public class StructureStart {
    protected final LinkedList<StructurePiece> pieces = new LinkedList<>();
    /** The pieces under the name the temple uses. */
    public final LinkedList<StructurePiece> components = pieces;
    protected BoundingBox boundingBox;
    private int chunkX;
    private int chunkZ;

    public StructureStart() {
    }

    public StructureStart(int chunkX, int chunkZ) {
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    public LinkedList<StructurePiece> getPieces() {
        return pieces;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    public int getChunkX() {
        return chunkX;
    }

    public int getChunkZ() {
        return chunkZ;
    }

    /** Makes the box enclose every piece (the chunk's columns when there are none). */
    protected void updateBounds() {
        boundingBox = new BoundingBox(chunkX * 16, 1, chunkZ * 16, chunkX * 16 + 15, 255, chunkZ * 16 + 15);
        if (!pieces.isEmpty()) {
            BoundingBox first = pieces.getFirst().getBoundingBox();
            boundingBox = new BoundingBox(first.minX, first.minY, first.minZ, first.maxX, first.maxY, first.maxZ);
            for (StructurePiece piece : pieces) {
                boundingBox.expandTo(piece.getBoundingBox());
            }
        }
    }

    protected void updateBoundingBox() {
        updateBounds();
    }

    protected void calculateBoundingBox() {
        updateBounds();
    }

    /** Moves the structure up or down to begin at a random height between minY and maxY (at minY when it is too tall). */
    protected void moveInside(game.core.world.Level world, Random random, int minY, int maxY) {
        int room = maxY - minY + 1 - (boundingBox.maxY - boundingBox.minY + 1);
        int dy = (room > 1 ? minY + random.nextInt(room) : minY) - boundingBox.minY;
        boundingBox.offset(0, dy, 0);
        for (StructurePiece piece : pieces) {
            piece.getBoundingBox().offset(0, dy, 0);
        }
    }

    /** Moves the structure down to lie at least offset blocks below sea level, at a random depth. */
    protected void adjustToBounds(World world, Random random, int offset) {
        int limit = world.getSeaLevel() - offset;
        int height = boundingBox.maxY - boundingBox.minY + 1 + 1;
        int top = height < limit ? height + random.nextInt(limit - height) : height;
        int dy = top - boundingBox.maxY;
        boundingBox.offset(0, dy, 0);
        for (StructurePiece piece : pieces) {
            piece.getBoundingBox().offset(0, dy, 0);
        }
    }

    /** Builds the parts of the pieces inside box; a piece that can't stand is dropped. */
    public void generateStructure(World world, Random random, BoundingBox box) {
        for (Iterator<StructurePiece> it = pieces.iterator(); it.hasNext(); ) {
            StructurePiece piece = it.next();
            if (piece.getBoundingBox().intersectsWith(box) && !piece.addComponentParts(world, random, box)) {
                it.remove();
            }
        }
    }

    public boolean isValid() {
        return true;
    }

    /**
     * Only the chunk position is saved, unlike the game's start, which also saves its box and
     * every piece. StructureFeature.loadStarts has to lay the pieces out again from the chunk and
     * the world seed.
     */
    public void writeNbt(CompoundTag tag) {
        tag.setInteger("ChunkX", chunkX);
        tag.setInteger("ChunkZ", chunkZ);
    }

    public void readNbt(CompoundTag tag) {
        chunkX = tag.getInteger("ChunkX");
        chunkZ = tag.getInteger("ChunkZ");
    }
}
