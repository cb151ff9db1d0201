/*
 * Drives an iron golem toward the target it already holds and strikes it in melee. canUse copies
 * the mob's current target into the goal, and canContinueToUse drops it once that target dies or
 * is more than 15 blocks away (225 squared). tick steers the golem, picks a speed by distance and
 * attacks on a 20-tick cooldown.
 */
package __i.__s.__z.__mb;

import game.core.entity.LivingEntity;
import game.core.entity.ai.Goal;
import game.core.entity.golem.IronGolem;
import game.core.world.Level;

public class ChaseTargetGoal extends Goal {
   Level level;
   IronGolem mob;
   LivingEntity target;
   int attackCooldown;

   public ChaseTargetGoal(IronGolem mob) {
      this.mob = mob;
      this.level = mob.level;
      this.setControlFlags(3);
   }

   @Override
   public boolean canUse() {
      LivingEntity newTarget = this.mob.getTarget();
      if (newTarget == null) {
         return false;
      } else {
         this.target = newTarget;
         return true;
      }
   }

   @Override
   public boolean canContinueToUse() {
      if (!this.target.isAlive()) {
         return false;
      } else if (this.mob.distanceSqToEntity(this.target) > 225.0D) {
         return false;
      } else {
         // Keeps running while a path is still being followed; otherwise it re-reads the mob's
         // target through canUse, which may swap the entity being chased.
         return !this.mob.getNavigation().isDone() || this.canUse();
      }
   }

   @Override
   public void stop() {
      this.target = null;
      this.mob.getNavigation().clearPath();
   }

   @Override
   public void tick() {
      this.mob.getLookControl().setLookAt(this.target, 30.0F, 30.0F);
      double reachSq = (double)(this.mob.width * 2.0F * this.mob.width * 2.0F);
      double distanceSq = this.mob.distanceSqTo(this.target.x, this.target.getBoundingBox().minY, this.target.z);
      double moveSpeed = 0.8D;
      // Example with a mob width of 1.4, so reachSq is 2.8 × 2.8 = 7.84: a distanceSq of 9 gives
      // 1.33, a distanceSq of 4 is in reach and falls to the 0.6 branch, and 225 or more keeps
      // 0.8.
      if (distanceSq > reachSq && distanceSq < 16.0D) {
         moveSpeed = 1.33D;
      } else if (distanceSq < 225.0D) {
         moveSpeed = 0.6D;
      }

      this.mob.getNavigation().moveToEntity(this.target, moveSpeed);
      this.attackCooldown = Math.max(this.attackCooldown - 1, 0);
      if (distanceSq <= reachSq && this.attackCooldown <= 0) {
         this.attackCooldown = 20;
         this.mob.attack(this.target);
      }

   }
}
