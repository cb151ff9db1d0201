// Stand-in for the game's flying mob: a mob that floats in the air (no gravity, no fall damage),
// moved by its motion and slowed by the air; its attack target (getTarget's other name).
package __i.__s.__z;

import game.core.entity.LivingEntity;
import game.core.entity.Mob;
import game.core.world.World;

public class FlyingMob extends Mob {
    public FlyingMob(World world) {
        super(world);
        noGravity = true;
    }

    public LivingEntity getAttackTarget() {
        return getTarget();
    }

    @Override
    public void fall(float distance, float damageMultiplier) {
    }

    @Override
    public void tick() {
        super.tick();
        motionY *= 0.91D / 0.98D;
    }
}
