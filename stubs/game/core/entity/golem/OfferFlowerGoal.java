// Stand-in for the game's goal by which an iron golem offers a villager a poppy: by day, now and then
// (1 in 8000 ticks), it turns to the nearest villager within 6 blocks and holds the flower out for 400 ticks.
package game.core.entity.golem;

import client.game.entity.passive.Villager;
import game.core.entity.ai.Goal;

public class OfferFlowerGoal extends Goal {
    private final IronGolem golem;
    private Villager villager;
    private int ticks;

    public OfferFlowerGoal(IronGolem golem) {
        this.golem = golem;
        setMutexBits(3);
    }

    @Override
    public boolean canStart() {
        if (!golem.worldObj.isDaytime() || golem.getRNG().nextInt(8000) != 0) {
            return false;
        }
        villager = golem.worldObj.nearest(Villager.class, golem.getBoundingBox().expand(6.0D, 2.0D, 6.0D), golem);
        return villager != null;
    }

    @Override
    public boolean continueExecuting() {
        return ticks > 0;
    }

    @Override
    public void startExecuting() {
        ticks = 400;
        golem.setHoldingFlower(true);
    }

    @Override
    public void resetTask() {
        golem.setHoldingFlower(false);
        villager = null;
    }

    @Override
    public void updateTask() {
        golem.getLookHelper().setLookAt(villager, 30.0F, 30.0F);
        ticks--;
    }
}
