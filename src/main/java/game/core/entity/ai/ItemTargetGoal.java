/*
 * Lets a mob lock onto a nearby item entity, watch it, and walk to it once the item reaches a
 * randomly drawn age. canUse takes the first nearby item with positive age, start draws that age,
 * and tick keeps looking, starts the walk at that age and, within two blocks, makes the item
 * unpickable. The goal lasts while the item's age stays positive, and stop clears the target.
 */
package game.core.entity.ai;

import java.util.List;

import game.core.entity.mob.GoalMob;
import game.core.entity.item.ItemEntity;

public class ItemTargetGoal extends Goal
{
    private GoalMob mob;
    private ItemEntity target;
    private int targetAge;
    private boolean reached;

    public ItemTargetGoal(GoalMob entityIn)
    {
        this.mob = entityIn;
        this.setFlags(3);
    }

    @Override
    public boolean canUse()
    {
        // Only a negative no-action time lets the goal start; zero or above refuses it.
        if (this.mob.getNoActionTime() >= 0)
        {
            return false;
        }
        else if (!this.mob.level.hasEntities())
        {
            return false;
        }
        else
        {
            // The search box is the mob's bounds grown by 6 on each horizontal side and 2 above
            // and below.
            List<ItemEntity> list = this.mob.level.getEntitiesOfClass(ItemEntity.class, this.mob.getBoundingBox().inflate(6.0D, 2.0D, 6.0D));

            if (list.isEmpty())
            {
                return false;
            }
            else
            {
                for (ItemEntity item : list)
                {
                    // The first item in list order with positive age wins; items with age zero or
                    // below are skipped.
                    if (item.getAge() > 0)
                    {
                        this.target = item;
                        break;
                    }
                }

                if (this.target != null)
                {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Returns whether an in-progress goal should continue executing
     */
    @Override
    public boolean canContinueToUse()
    {
        if (this.target.getAge() > 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void start()
    {
        // The trigger age falls in 0..319, and tick checks it with equality, so the walk only
        // starts if the item's age reads exactly this value on some tick.
        this.targetAge = this.mob.getRandom().nextInt(320);
        this.reached = false;
        this.target.getNavigation().stop();
    }

    /**
     * Reset the task's internal state. Called when this task is interrupted by another one
     */
    @Override
    public void stop()
    {
        this.target = null;
        this.mob.getNavigation().stop();
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    @Override
    public void tick()
    {
        this.mob.getLookControl().setLookAt(this.target, 30.0F, 30.0F);

        if (this.target.getAge() == this.targetAge)
        {
            this.mob.getNavigation().moveTo(this.target, 0.5D);
            this.reached = true;
        }

        if (this.reached)
        {
            // A squared distance under 4 means closer than 2 blocks.
            if (this.mob.distanceToSqr(this.target) < 4.0D)
            {
                this.target.setPickable(false);
                this.mob.getNavigation().stop();
            }
        }
    }
}
