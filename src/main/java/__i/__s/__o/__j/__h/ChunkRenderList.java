/*
 * Records per-chunk render results: which RenderLayer passes have started and finished, whether
 * any pass started, the collected block entities, a Culler for face-to-face visibility queries and
 * an owner. Pass flags are indexed by RenderLayer ordinal. EMPTY is a shared instance that rejects
 * marking passes and reports no face connections.
 */
package __i.__s.__o.__j.__h;

import __i.__s.__o.__j.RenderChunk;
import game.core.util.Direction;
import game.core.util.RenderLayer;
import __i.__s.__v.BlockEntity;

import com.google.common.collect.Lists;

import java.util.List;

public class ChunkRenderList {
   /**
    * Shared placeholder: markStarted and markFinished throw UnsupportedOperationException, and
    * contains is always false whatever culler is set.
    */
   public static final ChunkRenderList EMPTY = new ChunkRenderList() {
      @Override
      protected void markStarted(RenderLayer pass) {
         throw new UnsupportedOperationException();
      }

      @Override
      public void markFinished(RenderLayer pass) {
         throw new UnsupportedOperationException();
      }

      @Override
      public boolean contains(Direction from, Direction to) {
         return false;
      }
   };
   /**
    * Sized from RenderLayer.values(), so every ordinal is a valid index.
    */
   private final boolean[] passStarted = new boolean[RenderLayer.values().length];
   private final boolean[] passFinished = new boolean[RenderLayer.values().length];
   /**
    * Cleared by the first markStarted and never set back to true.
    */
   private boolean empty = true;
   private final List<BlockEntity> blockEntities = Lists.newArrayList();
   private Culler culler = new Culler();
   private RenderChunk.Owner owner;

   public boolean isEmpty() {
      return this.empty;
   }

   protected void markStarted(RenderLayer pass) {
      this.empty = false;
      this.passStarted[pass.ordinal()] = true;
   }

   public boolean hasNotStarted(RenderLayer pass) {
      return !this.passStarted[pass.ordinal()];
   }

   public void markFinished(RenderLayer pass) {
      this.passFinished[pass.ordinal()] = true;
   }

   public boolean isFinished(RenderLayer pass) {
      return this.passFinished[pass.ordinal()];
   }

   public List<BlockEntity> getBlockEntities() {
      return this.blockEntities;
   }

   public void addBlockEntity(BlockEntity blockEntity) {
      this.blockEntities.add(blockEntity);
   }

   public boolean contains(Direction from, Direction to) {
    // Delegates to the current culler, which setCuller can replace.
    return this.culler.contains(from, to);
   }

   public void setCuller(Culler culler) {
      this.culler = culler;
   }

   public RenderChunk.Owner getOwner() {
      return this.owner;
   }

   public void setOwner(RenderChunk.Owner owner) {
      this.owner = owner;
   }
}
