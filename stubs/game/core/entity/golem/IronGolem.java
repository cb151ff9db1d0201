// Stand-in for the game's iron golem: a big, strong guard of its village (100 health, attack 15): it
// chases and hits its target, goes after mobs that hurt it and the village's aggressors; it opens the
// wooden doors on its way and shuts them behind it (TimedMeleeAttackGoal); by day it now and then offers a
// villager a poppy (OfferFlowerGoal).
package game.core.entity.golem;

import game.base.entity.SharedAttributes;
import game.core.world.World;

public class IronGolem extends game.core.entity.item.ItemEntity {
    /** Built by a player (of a pumpkin on iron blocks) rather than spawned by a village. */
    private boolean builtByPlayer;

    public boolean isBuiltByPlayer() {
        return builtByPlayer;
    }

    public void setBuiltByPlayer(boolean builtByPlayer) {
        this.builtByPlayer = builtByPlayer;
    }

    public IronGolem(World world) {
        super(world);
        setSize(1.4F, 2.9F);
        goalSelector.addGoal(1, new __i.__s.__z.__mb.ChaseTargetGoal(this));
        goalSelector.addGoal(2, new game.core.entity.goal.ChaseGoal(this, 0.9D, 32.0F));
        goalSelector.addGoal(4, new __i.__s.__z.__mb.TimedMeleeAttackGoal(this, true));
        goalSelector.addGoal(5, new OfferFlowerGoal(this));
        getNavigation().setCanOpenDoors(true);
        targetSelector.addGoal(1, new __i.__s.__z.__mb.DefendVillageGoal(this));
        targetSelector.addGoal(2, new game.core.entity.ai.NearestTargetGoal(this));
    }

    public boolean attack(game.core.entity.Entity target) {
        return doHurtTarget(target);
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        getAttributeMap().registerAttribute(SharedAttributes.attackDamage);
        getAttribute(SharedAttributes.maxHealth).setBaseValue(100.0D);
        getAttribute(SharedAttributes.movementSpeed).setBaseValue(0.25D);
        getAttribute(SharedAttributes.attackDamage).setBaseValue(15.0D);
    }
}
