/*
 * Melee attack goal limited to a 20-tick run. start arms the timer and toggles the inherited block
 * on, and each tick counts the timer down before the parent's tick runs. canContinueToUse ends the
 * run once the timer reaches zero, and never continues when the goal is not aggressive.
 */
package __i.__s.__z.__mb;

import game.core.entity.golem.IronGolem;

public class TimedMeleeAttackGoal extends MeleeAttackGoal {
   boolean aggressive;
   int attackTimer;

   public TimedMeleeAttackGoal(IronGolem mob, boolean aggressive) {
      super(mob);
      this.entity = mob;
      this.aggressive = aggressive;
   }

   @Override
   public boolean canContinueToUse() {
      return this.aggressive && this.attackTimer > 0 ? super.canContinueToUse() : false;
   }

   @Override
   public void start() {
      this.attackTimer = 20;
      this.block.toggle(this.entity.level, this.blockPos, true);
   }

   @Override
   public void stop() {
      if (this.aggressive) {
         this.block.toggle(this.entity.level, this.blockPos, false);
      }

   }

   @Override
   public void tick() {
      --this.attackTimer;
      super.tick();
   }
}
