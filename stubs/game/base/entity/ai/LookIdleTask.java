// Stand-in for the game's look-idle goal: now and then (2% of checks) the mob looks in a random
// direction for 20 to 39 ticks.
package game.base.entity.ai;

import game.core.entity.Mob;
import game.core.entity.ai.Goal;

public class LookIdleTask extends Goal {
    private final Mob mob;
    private double lookX;
    private double lookZ;
    private int idleTime;

    public LookIdleTask(Mob mob) {
        this.mob = mob;
        setFlags(3);
    }

    @Override
    public boolean canUse() {
        return mob.getRandom().nextFloat() < 0.02F;
    }

    @Override
    public boolean canContinueToUse() {
        return idleTime >= 0;
    }

    @Override
    public void start() {
        double angle = Math.PI * 2.0D * mob.getRandom().nextDouble();
        lookX = Math.cos(angle);
        lookZ = Math.sin(angle);
        idleTime = 20 + mob.getRandom().nextInt(20);
    }

    @Override
    public void tick() {
        idleTime--;
        mob.getLookControl().setLookAt(mob.posX + lookX, mob.posY + mob.getEyeHeight(), mob.posZ + lookZ, 10.0F, mob.getMaxHeadYRot());
    }
}
