/*
 * A mutable block position that keeps its coordinates in its own fields and lazily caches a
 * neighbor object per direction, nested up to a chosen depth, so repeated neighbor lookups reuse
 * objects. Moving it with set marks the cache stale; the next neighbor call shifts every cached
 * neighbor to match, and each shifted neighbor becomes stale in turn. The static between method
 * walks a box by mutating one such position built with depth 3.
 */
package util;

import com.google.common.collect.AbstractIterator;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.MathHelper;

import java.util.Iterator;

public class CachedBlockPos extends BlockPos {
   private int x;
   private int y;
   private int z;
   // how many further levels of neighbors get cached from this position
   private int depth;
   private CachedBlockPos[] neighbors;
   // set when the position moved and the cached neighbors are stale
   private boolean dirty;

   public CachedBlockPos(int x, int y, int z) {
      this(x, y, z, 0);
   }

   public CachedBlockPos(double x, double y, double z) {
      this(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
   }

   public CachedBlockPos(int x, int y, int z, int depth) {
      // The base is given zeros; the real coordinates live in the fields below, which the
      // overridden getters return.
      super(0, 0, 0);
      this.x = x;
      this.y = y;
      this.z = z;
      this.depth = depth;
   }

   @Override
   public int getX() {
      return this.x;
   }

   @Override
   public int getY() {
      return this.y;
   }

   @Override
   public int getZ() {
      return this.z;
   }

   public void set(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
      // Only the dirty flag changes here; cached neighbors are moved later, on the next neighbor
      // call.
      this.dirty = true;
   }

   public void setFloored(double x, double y, double z) {
      this.set(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
   }

   @Override
   public BlockPos neighbor(Direction facing) {
      // At depth zero nothing is cached and the lookup goes to the superclass, which ends the
      // nesting.
      if (this.depth <= 0) {
         return super.neighborAt(facing, 1);
      } else {
         if (this.neighbors == null) {
            this.neighbors = new CachedBlockPos[Direction.VALUES.length];
         }

         // Refreshing before the lookup keeps a cached neighbor from being returned at its old
         // coordinates.
         if (this.dirty) {
            this.refreshNeighbors();
         }

         int index = facing.getIndex();
         CachedBlockPos cached = this.neighbors[index];
         if (cached == null) {
            int nx = this.x + facing.getOffsetX();
            int ny = this.y + facing.getOffsetY();
            int nz = this.z + facing.getOffsetZ();
            // Each level gets one less depth, so from depth 3 the chain caches neighbors at depths
            // 2, 1 and 0, and the depth 0 ones delegate to the superclass.
            cached = new CachedBlockPos(nx, ny, nz, this.depth - 1);
            this.neighbors[index] = cached;
         }

         return cached;
      }
   }

   @Override
   public BlockPos neighborAt(Direction facing, int distance) {
      // Only single steps use the cache; any other distance goes to the superclass.
      return distance == 1 ? this.neighbor(facing) : super.neighborAt(facing, distance);
   }

   // moves every cached neighbor along with this position
   private void refreshNeighbors() {
      for(int i = 0; i < 6; ++i) {
         CachedBlockPos cached = this.neighbors[i];
         if (cached != null) {
            Direction offset = Direction.VALUES[i];
            int nx = this.x + offset.getOffsetX();
            int ny = this.y + offset.getOffsetY();
            int nz = this.z + offset.getOffsetZ();
            // Calling set marks the neighbor dirty, so its own cached neighbors are moved only
            // when it is next asked for one.
            cached.set(nx, ny, nz);
         }
      }

      this.dirty = false;
   }

   // iterates every position in the box, x fastest, then y, then z; the same mutable instance is returned each step
   public static Iterable between(BlockPos first, BlockPos second) {
      // Taking per-axis min and max lets the two corners be given in any order.
      BlockPos low = new BlockPos(Math.min(first.getX(), second.getX()), Math.min(first.getY(), second.getY()), Math.min(first.getZ(), second.getZ()));
      BlockPos high = new BlockPos(Math.max(first.getX(), second.getX()), Math.max(first.getY(), second.getY()), Math.max(first.getZ(), second.getZ()));
      return new Iterable<CachedBlockPos>() {
         @Override
         public Iterator<CachedBlockPos> iterator() {
            return new AbstractIterator<CachedBlockPos>() {
               private CachedBlockPos current = null;

               private CachedBlockPos nextPosition() {
                  if (this.current == null) {
                     // The first step creates the single instance that later steps mutate, so a
                     // one-cell box yields exactly one position.
                     this.current = new CachedBlockPos(low.getX(), low.getY(), low.getZ(), 3);
                     return this.current;
                  } else if (this.current.equals(high)) {
                     return (CachedBlockPos)this.endOfData();
                  } else {
                     int cx = this.current.getX();
                     int cy = this.current.getY();
                     int cz = this.current.getZ();
                     // With low (0,0,0) and high (1,1,0) the steps are (0,0,0), (1,0,0), (0,1,0),
                     // (1,1,0), then end.
                     if (cx < high.getX()) {
                        ++cx;
                     } else if (cy < high.getY()) {
                        cx = low.getX();
                        ++cy;
                     } else if (cz < high.getZ()) {
                        cx = low.getX();
                        cy = low.getY();
                        ++cz;
                     }

                     this.current.set(cx, cy, cz);
                     return this.current;
                  }
               }

               protected CachedBlockPos computeNext() {
                  return this.nextPosition();
               }
            };
         }
      };
   }

   public BlockPos copy() {
      // Gives a snapshot of the current coordinates, which is needed to keep a position from
      // between because the iterator keeps changing the same instance.
      return new BlockPos(this.getX(), this.getY(), this.getZ());
   }
}
