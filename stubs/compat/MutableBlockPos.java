// Stand-in for the render compatibility layer's moving position: one position set again for each block of a box.
package compat;

import game.core.util.BlockPos;

import java.util.Iterator;

public class MutableBlockPos extends BlockPos.Mutable {
    /** Every position between two corners, x fastest, then z, then y; the same object each step. */
    public static Iterable<BlockPos> getAllInBox(BlockPos from, BlockPos to) {
        return () -> new Iterator<BlockPos>() {
            private final compat.MutableBlockPos pos = new compat.MutableBlockPos();
            private int x = from.getX() - 1, y = from.getY(), z = from.getZ();

            @Override
            public boolean hasNext() {
                return x < to.getX() || z < to.getZ() || y < to.getY();
            }

            @Override
            public BlockPos next() {
                if (++x > to.getX()) {
                    x = from.getX();
                    if (++z > to.getZ()) {
                        z = from.getZ();
                        ++y;
                    }
                }
                pos.set(x, y, z);
                return pos;
            }
        };
    }
}
