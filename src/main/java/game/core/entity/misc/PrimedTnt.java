/*
 * Runs a lit explosive entity that drifts under gravity, drag and ground bounce. It counts down a
 * fuse and explodes with power 4 when the fuse runs out. The full constructor gives it a small
 * random horizontal push and an upward push, and records the entity that lit it. Only the fuse is
 * saved.
 */
package game.core.entity.misc;

import game.core.world.Level;
import game.core.nbt.CompoundTag;
import game.core.util.ParticleTypes;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;

public class PrimedTnt extends Entity {
   public int fuse;
   /**
    * Not saved, so an instance that was loaded from a save keeps it null.
    */
   private LivingEntity igniter;

   public PrimedTnt(Level level) {
      super(level);
      this.persistent = true;
      this.setSize(0.98F, 0.98F);
   }

   public PrimedTnt(Level level, double x, double y, double z, LivingEntity igniter) {
      this(level);
      this.setPos(x, y, z);
      // The angle r lies in [0, 2π). It sets a horizontal speed of 0.02 in a random direction,
      // with an upward speed of 0.2.
      float r = (float)(Math.random() * Math.PI * 2D);
      this.xd = (double)(-((float)Math.sin(r)) * 0.02F);
      this.yd = (double)0.2F;
      this.zd = (double)(-((float)Math.cos(r)) * 0.02F);
      this.fuse = 80;
      // Sets the previous position equal to the spawn point so the first rendered frame does not
      // blend in from the origin.
      this.xo = x;
      this.yo = y;
      this.zo = z;
      this.igniter = igniter;
   }

   protected void defineSynchedData() {
   }

   public boolean isPickable() {
      return false;
   }

   public boolean isAlive() {
      return !this.removed;
   }

   public void tick() {
      this.xo = this.x;
      this.yo = this.y;
      this.zo = this.z;
      // Applies gravity of 0.04 before moving, then drag of 0.98 on every axis.
      this.yd -= (double)0.04F;
      this.move(this.xd, this.yd, this.zd);
      this.xd *= (double)0.98F;
      this.yd *= (double)0.98F;
      this.zd *= (double)0.98F;
      if (this.onGround) {
         this.xd *= (double)0.7F;
         this.zd *= (double)0.7F;
         // On the ground, horizontal speed keeps 70 percent, and vertical speed flips and halves,
         // so a fall at -0.4 bounces up at 0.2.
         this.yd *= (double)-0.5F;
      }

      // The check reads the fuse before decrementing it. A fuse of 80 therefore explodes on the
      // 81st tick and leaves the field at -1.
      if (this.fuse-- <= 0) {
         this.remove();
         if (!this.level.isClientSide) {
            this.explode();
         }
      } else {
         this.tickEffects();
         this.level.addParticle(ParticleTypes.SMOKE, this.x, this.y + (double)0.5F, this.z, (double)0.0F, (double)0.0F, (double)0.0F);
      }

   }

   private void explode() {
      float power = 4.0F;
      // The explosion is raised by height/16, which is about 0.061 for a height of 0.98.
      this.level.explode(this, this.x, this.y + (double)(this.height / 16.0F), this.z, power, true);
   }

   protected void addAdditionalSaveData(CompoundTag tag) {
      // The fuse is cast to a byte, so values outside -128..127 wrap around. The default of 80
      // fits.
      tag.putByte("Fuse", (byte)this.fuse);
   }

   protected void readAdditionalSaveData(CompoundTag tag) {
      this.fuse = tag.getByte("Fuse");
   }

   public LivingEntity getIgniter() {
      return this.igniter;
   }

   public float getEyeHeight() {
      return 0.0F;
   }
}
