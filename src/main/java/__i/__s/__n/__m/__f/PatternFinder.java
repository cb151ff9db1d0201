/*
 * Searches a world for a placement where a three-dimensional grid of cell predicates holds. It
 * tries each origin near a corner and each pairing of a forwards direction with a perpendicular up
 * direction. find walks the origins and orientations, matchAt tests one placement, and
 * offsetPosition turns grid indices into world positions for both. One search shares a single
 * loading cache, so a position checked by several placements is loaded only once. The resulting
 * Match keeps that cache for later cellAt lookups.
 */
package __i.__s.__n.__m.__f;

import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import game.core.world.World;
import __i.__s.__n.__m.Cell;
import game.core.util.Direction;
import game.core.util.BlockPos;
import __i.__s.__r.Vector;

/**
 * Finds places in a {@link World} whose cells match a three-dimensional grid of predicates.
 */
public class PatternFinder {

    /**
     * Indexed [x][y][z]: x runs along forwards, y runs downward against up, and z runs along the
     * axis offsetPosition derives from forwards and up.
     */
    private final Predicate<Cell>[][][] cells;
    private final int sizeX, sizeY, sizeZ;

    /**
     * Only the first row and first column are measured, so the array is assumed rectangular. An
     * empty outer or middle dimension sets every later size to zero.
     */
    public PatternFinder(Predicate<Cell>[][][] cells) {
        this.cells = cells;

        this.sizeX = cells.length;

        if (sizeX > 0) {
            this.sizeY = cells[0].length;

            if (sizeY > 0) {
                this.sizeZ = cells[0][0].length;
            } else {
                sizeZ = 0;
            }
        } else {
            this.sizeY = 0;
            this.sizeZ = 0;
        }
    }

    public int getSizeY() {
        return sizeY;
    }

    public int getSizeZ() {
        return sizeZ;
    }

    /**
     * Returns null at the first failing predicate. Because z is the outermost loop, a failure in
     * an early z slice skips the rest.
     */
    private Match matchAt(BlockPos front, Direction forwards, Direction up, LoadingCache<BlockPos, Cell> cache) {
        for (int z = 0; z < sizeZ; z ++) {
            for (int y = 0; y < sizeY; y ++) {
                for (int x = 0; x < sizeX; x ++) {
                    BlockPos position = offsetPosition(front, forwards, up, z, y, x);

                    // Check this location actually matches the structure
                    if (!this.cells[x][y][z].apply(cache.getUnchecked(position))) {
                        return null;
                    }
                }
            }
        }

        return new Match(front, forwards, up, cache, sizeZ, sizeY, sizeX);
    }

    /**
     * Returns the first placement that matches, or null. Earlier origins and earlier Direction
     * constants are tried first.
     */
    public Match find(World world, BlockPos fromCorner) {
        LoadingCache<BlockPos, Cell> cache = createCache(world, false);
        int size = Math.max(Math.max(sizeZ, sizeY), sizeX);

        // Candidate origins fill a cube whose side is the largest dimension, starting at
        // fromCorner. For example, sizes 3, 2 and 4 give a 4x4x4 cube of 64 origins.
        for (BlockPos front : BlockPos.between(fromCorner, fromCorner.at(size - 1, size - 1, size - 1))) {
            for (Direction forwards : Direction.values()) {
                for (Direction up : Direction.values()) {
                    // Skips parallel pairs, which offsetPosition would reject with an exception.
                    if (up != forwards && up != forwards.opposite()) {
                        Match result = this.matchAt(front, forwards, up, cache);

                        if (result != null) {
                            return result;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * The cache has no size limit or eviction, and every Cell it creates gets the same mutable
     * flag.
     */
    public static LoadingCache<BlockPos, Cell> createCache(World world, boolean mutable) {
        return CacheBuilder.newBuilder().build(new CellLoader(world, mutable));
    }

    protected static BlockPos offsetPosition(BlockPos front, Direction forwards, Direction up, int z, int y, int x) {
        if (forwards == up || forwards == up.opposite()) {
            throw new IllegalArgumentException("Invalid forwards & up combination");
        }

        // Calculate left to right axis
        Vector forwards3d = new Vector(forwards.xOffset(), forwards.yOffset(), forwards.zOffset());
        Vector up3d = new Vector(up.xOffset(), up.yOffset(), up.zOffset());
        // over is the axis used for z. Its sign depends on crossing forwards with up in that
        // order.
        Vector over3d = forwards3d.cross(up3d);

        // Example: z=2, y=1, x=3 lands at front + 2*over - 1*up + 3*forwards, so larger y moves
        // against up.
        return front.at(
                (over3d.getX() * z) + (up3d.getX() * -y) + (forwards3d.getX() * x),
                (over3d.getY() * z) + (up3d.getY() * -y) + (forwards3d.getY() * x),
                (over3d.getZ() * z) + (up3d.getZ() * -y) + (forwards3d.getZ() * x)
        );
    }

    static class CellLoader extends CacheLoader<BlockPos, Cell> {
        private final World world;
        private final boolean mutable;

        public CellLoader(World world, boolean mutable) {
            this.world = world;
            this.mutable = mutable;
        }

        @Override
        public Cell load(BlockPos position) throws Exception {
            return new Cell(this.world, position, this.mutable);
        }
    }

    /**
     * Holds the orientation and the search's cache rather than copies of the matched cells.
     */
    public static class Match {
        private final BlockPos frontTopLeft;
        private final Direction forwards, up;
        private final LoadingCache<BlockPos, Cell> cache;
        private final int sizeZ, sizeY, sizeX;

        public Match(BlockPos frontTopLeft, Direction forwards, Direction up, LoadingCache<BlockPos, Cell> cache, int sizeZ, int sizeY, int sizeX) {
            this.frontTopLeft = frontTopLeft;
            this.forwards = forwards;
            this.up = up;
            this.cache = cache;
            this.sizeZ = sizeZ;
            this.sizeY = sizeY;
            this.sizeX = sizeX;
        }

        public BlockPos getFrontTopLeft() {
            return frontTopLeft;
        }

        public Direction getForwards() {
            return forwards;
        }

        public Direction getUp() {
            return up;
        }

        public int getSizeZ() {
            return sizeZ;
        }

        public int getSizeY() {
            return sizeY;
        }

        /**
         * Uses the same index mapping as matchAt, so (0,0,0) is frontTopLeft itself. Indices
         * outside the matched grid are also loaded into the shared cache.
         */
        public Cell cellAt(int z, int y, int x) {
            return this.cache.getUnchecked(offsetPosition(this.frontTopLeft, this.getForwards(), this.getUp(), z, y, x));
        }

        @Override
        public String toString() {
            return Objects.toStringHelper(this)
                    .add("up", up)
                    .add("forwards", forwards)
                    .add("frontTopLeft", frontTopLeft)
                    .toString();
        }
    }
}
