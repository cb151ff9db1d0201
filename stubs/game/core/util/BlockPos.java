// Stand-in for the game's block position: whole-number x, y, z, equal by value, with its neighbours.
package game.core.util;

public class BlockPos implements __i.__s.__r.ChunkPos, app.engine.spec.Spec {
    private int x;
    private int y;
    private int z;

    public static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    public static final BlockPos ZERO = ORIGIN;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos(BlockPos pos) {
        this(pos.getX(), pos.getY(), pos.getZ());
    }

    public BlockPos(game.core.entity.Entity entity) {
        this(entity.posX, entity.posY, entity.posZ);
    }

    public int getX() {
        return x;
    }

    public int x() {
        return getX();
    }

    public int y() {
        return getY();
    }

    public int z() {
        return getZ();
    }

    public int getY() {
        return y;
    }

    /** getY's other name. */
    public int getHeight() {
        return y;
    }

    /** getY's other name (the variant biome's, for a column's top). */
    public int getTop() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public BlockPos add(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
    }

    public BlockPos add(BlockPos other) {
        return add(other.getX(), other.getY(), other.getZ());
    }

    public BlockPos subtract(BlockPos other) {
        return add(-other.getX(), -other.getY(), -other.getZ());
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return add(dx, dy, dz);
    }

    public BlockPos offset(Direction facing, int n) {
        return add(facing.getFrontOffsetX() * n, facing.getFrontOffsetY() * n, facing.getFrontOffsetZ() * n);
    }

    public BlockPos offsetBy(Direction facing, int n) {
        return offset(facing, n);
    }

    public BlockPos offset(Direction facing) {
        return offset(facing, 1);
    }

    /** offset's other names. */
    public BlockPos neighbor(Direction facing) {
        return offset(facing, 1);
    }

    public BlockPos neighborAt(Direction facing, int n) {
        return offset(facing, n);
    }

    public BlockPos relative(Direction facing, int n) {
        return offset(facing, n);
    }

    public BlockPos relative(Direction facing) {
        return offset(facing, 1);
    }

    public BlockPos up(int n) {
        return offset(Direction.UP, n);
    }

    /** The position above (where an entity standing here has its head: up's other name). */
    public BlockPos atFeet() {
        return up();
    }

    public BlockPos up() {
        return up(1);
    }

    public BlockPos above(int n) {
        return up(n);
    }

    public BlockPos above() {
        return up(1);
    }

    public BlockPos getPos() {
        return this;
    }

    /** The position n blocks up. */
    public BlockPos offsetByDistance(int n) {
        return up(n);
    }

    public BlockPos down(int n) {
        return offset(Direction.DOWN, n);
    }

    public BlockPos down() {
        return down(1);
    }

    public BlockPos below() {
        return down(1);
    }

    public BlockPos getBelow() {
        return down();
    }

    /** The position n blocks up. */
    public BlockPos getNeighbor(int n) {
        return up(n);
    }

    public BlockPos getNorth() {
        return north();
    }

    public BlockPos getSouth() {
        return south();
    }

    public BlockPos getWest() {
        return west();
    }

    public BlockPos getEast() {
        return east();
    }

    public BlockPos north() {
        return offset(Direction.NORTH, 1);
    }

    public BlockPos south() {
        return offset(Direction.SOUTH, 1);
    }

    public BlockPos west() {
        return offset(Direction.WEST, 1);
    }

    public BlockPos east() {
        return offset(Direction.EAST, 1);
    }

    public double distSqr(BlockPos other) {
        return distanceSq(other);
    }

    public double distSqr(int x, int y, int z) {
        return distanceSq(new BlockPos(x, y, z));
    }

    public double distanceSq(BlockPos other) {
        double dx = getX() - other.getX(), dy = getY() - other.getY(), dz = getZ() - other.getZ();
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BlockPos)) {
            return false;
        }
        BlockPos p = (BlockPos) o;
        return p.getX() == getX() && p.getY() == getY() && p.getZ() == getZ();
    }

    @Override
    public int hashCode() {
        return (getY() + getZ() * 31) * 31 + getX();
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + getX() + ", y=" + getY() + ", z=" + getZ() + "}";
    }

    /** Every position in the box between two corners, x fastest. */
    public static Iterable<BlockPos> getAllInBox(BlockPos from, BlockPos to) {
        java.util.List<BlockPos> all = new java.util.ArrayList<>();
        // Lists x fastest, then z, then y, all at once, whereas the game walks the box lazily with
        // x fastest, then y, then z.
        for (int y = Math.min(from.getY(), to.getY()); y <= Math.max(from.getY(), to.getY()); y++) {
            for (int z = Math.min(from.getZ(), to.getZ()); z <= Math.max(from.getZ(), to.getZ()); z++) {
                for (int x = Math.min(from.getX(), to.getX()); x <= Math.max(from.getX(), to.getX()); x++) {
                    all.add(new BlockPos(x, y, z));
                }
            }
        }
        return all;
    }

    /** Every position in the box between two corners. */
    public static Iterable<BlockPos> between(BlockPos from, BlockPos to) {
        return getAllInBox(from, to);
    }

    /** add's other name. */
    public BlockPos at(int dx, int dy, int dz) {
        return add(dx, dy, dz);
    }

    /** Every block position in the box between two points, in either order. */
    public static Iterable<BlockPos> between(Vec3 from, Vec3 to) {
        return getAllInBox(new BlockPos(from.xCoord, from.yCoord, from.zCoord), new BlockPos(to.xCoord, to.yCoord, to.zCoord));
    }

    /** A position that scans set again and again (never a map key): each set moves it and gives the position of the values set. */
    public static class Mutable extends BlockPos {
        public Mutable() {
            super(0, 0, 0);
        }

        public Mutable(int x, int y, int z) {
            super(x, y, z);
        }

        public BlockPos set(int x, int y, int z) {
            ((BlockPos) this).x = x;
            ((BlockPos) this).y = y;
            ((BlockPos) this).z = z;
            // Returns a new fixed copy, whereas the game's mutable position returns itself; the
            // copy stays put when this one moves again.
            return new BlockPos(x, y, z);
        }
    }

    /** Mutable's other name under the light tracker's name. */
    public static class Cursor extends Mutable {
    }

    /** Mutable's other name; setPos moves it (its getters read the position set last). */
    public static class MutableBlockPos extends Mutable {
        private int x;
        private int y;
        private int z;

        public MutableBlockPos setPos(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        @Override
        public int getX() {
            return x;
        }

        @Override
        public int getY() {
            return y;
        }

        @Override
        public int getZ() {
            return z;
        }
    }

    /** Hands out positions for scans that read many blocks. */
    public static class PosCache {
        public BlockPos get(int x, int y, int z) {
            return new BlockPos(x, y, z);
        }
    }
}
