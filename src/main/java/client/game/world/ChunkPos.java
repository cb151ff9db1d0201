/*
 * Identifies a chunk by integer x and z chunk coordinates and maps it to block coordinates by
 * shifting left 4, so each chunk spans 16 blocks per axis. Equality compares both coordinates.
 * hashCode mixes them once and caches the result in a field. pack folds them into one long key.
 */
package client.game.world;

import game.core.util.BlockPos;

public class ChunkPos {

    public final int x;
    public final int z;

    private static final String CLASS_ID = "CL_00000133";

    private int hashCache = 0;

    public ChunkPos(final int x, final int z) {
        this.x = x;
        this.z = z;
    }

    // x goes into the low 32 bits, z into the high 32 bits
    public static long pack(final int x, final int z) {
        // Masking stops a negative x from sign-extending over z: pack(-1, 2) gives 0x2_FFFF_FFFF.
        return (x & 0xffff_ffffL) | ((z & 0xffff_ffffL) << 32);
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not yet computed, so a pair whose hash is 0 is recomputed on each
        // call.
        if (this.hashCache == 0) {
            final int i1 = 1664525 * this.x + 1013904223;
            final int i2 = 1664525 * (this.z ^ 0xdeadbeef) + 1013904223;
            this.hashCache = i1 ^ i2;
        }

        return this.hashCache;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ChunkPos)) {
            return false;
        }

        final ChunkPos that = (ChunkPos) other;

        if (this.x != that.x || this.z != that.z) {
            return false;
        }

        return true;
    }

    public int centerX() {
        // Shifting floors negatives as well: x = -1 gives -16 + 8 = -8.
        return (this.x << 4) + 8;
    }

    public int centerZ() {
        return (this.z << 4) + 8;
    }

    public int minX() {
        return this.x << 4;
    }

    public int minZ() {
        return this.z << 4;
    }

    public int maxX() {
        // The edge is inclusive: x = -1 spans blocks -16 to -1.
        return (this.x << 4) + 15;
    }

    public int maxZ() {
        return (this.z << 4) + 15;
    }

    /**
     * Local offsets are added to the chunk origin without any range check.
     */
    public BlockPos blockAt(final int x, final int y, final int z) {
        return new BlockPos((this.x << 4) + x, y, (this.z << 4) + z);
    }

    public BlockPos centerAt(final int y) {
        return new BlockPos(centerX(), y, centerZ());
    }

    @Override
    public String toString() {
        return new StringBuilder().append("[").append(this.x).append(", ").append(this.z).append("]").toString();
    }

}
