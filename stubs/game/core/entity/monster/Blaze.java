// Stand-in for the game's blaze: a mob of that kind that fire does not harm. Its target goals pick
// the nearest player it sees (FindNearestPlayerGoal), else an iron golem (FindNearestEntityGoal); every
// 60 ticks it shoots a small fireball at that target when it is within 16 blocks and seen. Now and then
// it gives off smoke for a while (SpawnParticlesGoal).
package game.core.entity.monster;

import game.core.entity.Mob;
import game.core.entity.player.Player;
import game.core.entity.projectile.SmallGriefingMob;
import game.core.world.World;

public class Blaze extends Mob {
    private int attackTime;

    public Blaze(World world) {
        super(world, "Blaze");
        goalSelector.addGoal(8, new __i.__s.__z.__mb.SpawnParticlesGoal(this));
        targetSelector.addGoal(1, new game.core.entity.ai.FindNearestPlayerGoal(this));
        targetSelector.addGoal(3, new game.core.entity.ai.FindNearestEntityGoal(this, game.core.entity.golem.IronGolem.class));
    }

    public boolean isImmuneToFire() {
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        game.core.entity.LivingEntity target = getTarget();
        if (target == null || distanceToSqr(target) > 256.0D || !canSee(target)) {
            attackTime = 0;
        } else if (++attackTime >= 60) {
            attackTime = 0;
            double y = posY + height / 2.0F;
            SmallGriefingMob fireball = new SmallGriefingMob(worldObj, this, target.posX - posX, target.posY + target.height / 2.0F - y, target.posZ - posZ);
            fireball.setPosition(posX, y + 0.5D, posZ);
            worldObj.spawnEntity(fireball);
        }
    }
}
