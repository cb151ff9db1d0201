/*
 * Target goal for a golem that hits back: it starts only while the golem reports an attacker and
 * makes that attacker the target.
 */
package __i.__s.__z.__mb;

import game.base.entity.monster.GolemMob;
import game.core.entity.ai.TargetGoal;
import game.core.entity.mob.PersistentMob;

public class DefendVillageGoal extends TargetGoal {
   private final GolemMob golem;

   public DefendVillageGoal(GolemMob golem) {
      super(golem, PersistentMob.class, 8.0F);
      this.golem = golem;
   }

   @Override
   public boolean canUse() {
      if (this.golem.hasAttacker()) {
         this.target = this.golem.getAttacker();
         return true;
      } else {
         return false;
      }
   }
}
