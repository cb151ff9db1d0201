/*
 * Keeps a persistent 2x2 entity that, while the level's dimension is a Container, puts sand into
 * the block holding its position on each tick unless sand is already there. Any damage it is not
 * invulnerable to, taken on the server, removes it and sets off a power-6 explosion at its
 * position. Each tick it copies countdown into synched data slot 8, and it writes no extra save
 * data.
 */
package game.core.entity.misc;

import game.core.world.Container;
import game.core.world.Level;
import game.core.nbt.CompoundTag;
import client.game.init.Blocks;
import game.core.util.BlockPos;
import game.core.util.DamageSource;
import game.core.util.MathHelper;
import game.core.entity.Entity;

public class FallingBlockEntity extends Entity {
   public int time;
   public int countdown;

   public FallingBlockEntity(Level level) {
      super(level);
      this.persistent = true;
      this.setSize(2.0F, 2.0F);
      this.countdown = 5;
      // Random start in 0..99999, then raised by one on each tick.
      this.time = this.random.nextInt(100000);
   }

   public FallingBlockEntity(Level level, double x, double y, double z) {
      this(level);
      this.setPos(x, y, z);
   }

   public boolean isPickable() {
      return false;
   }

   protected void defineSynchedData() {
      // Registers slot 8 here so that the set call in tick has an entry to update.
      this.entityData.define(8, this.countdown);
   }

   public void tick() {
      this.xo = this.x;
      this.yo = this.y;
      this.zo = this.z;
      ++this.time;
      this.entityData.set(8, this.countdown);
      int xt = MathHelper.floor(this.x);
      int yt = MathHelper.floor(this.y);
      int zt = MathHelper.floor(this.z);
      // The block is floored from the position, so x = -0.3 maps to block column -1.
      if ((Object)this.level.dimension instanceof Container && this.level.getBlockState(new BlockPos(xt, yt, zt)).getBlock() != Blocks.SAND) {
         this.level.setBlock(new BlockPos(xt, yt, zt), Blocks.SAND.defaultBlockState());
      }

   }

   protected void addAdditionalSaveData(CompoundTag tag) {
   }

   protected void readAdditionalSaveData(CompoundTag tag) {
   }

   /**
    * Reports alive even after remove(), because removal is tracked separately in the removed flag.
    */
   public boolean isAlive() {
      return true;
   }

   public boolean hurt(DamageSource source, float damage) {
      if (this.isInvulnerableTo(source)) {
         return false;
      } else {
         // Only the server removes the entity and explodes, so clients never make their own
         // explosion.
         if (!this.removed && !this.level.isClientSide) {
            this.countdown = 0;
            if (this.countdown <= 0) {
               this.remove();
               if (!this.level.isClientSide) {
                  this.level.explode((Entity)null, this.x, this.y, this.z, 6.0F, true);
               }
            }
         }

         return true;
      }
   }
}
