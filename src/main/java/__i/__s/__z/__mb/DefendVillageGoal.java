package __i.__s.__z.__mb;

import __i.__s.__z.__mi.Golem;
import __i.__s.__z.__mm.Monster;

public class DefendVillageGoal extends TargetGoal {
   private final Golem golem;

   public DefendVillageGoal(Golem golem) {
      super(golem, Monster.class, 8.0F);
      this.golem = golem;
   }

   @Override
   public boolean canUse() {
      // Targets only the golem's attacker. The class and range given to the superclass are not
      // checked here.
      if (this.golem.hasAttacker()) {
         this.target = this.golem.getAttacker();
         return true;
      } else {
         return false;
      }
   }
}
