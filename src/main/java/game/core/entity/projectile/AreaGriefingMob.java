/*
 * Throwable projectile that hits any entity it strikes with a thrown-damage source, spawns a burst
 * of snowball particles at its position, then removes itself on the server side.
 */
package game.core.entity.projectile;

import game.core.entity.LivingEntity;
import game.core.entity.monster.Blaze;
import game.core.util.DamageSource;
import game.core.util.HitResult;
import game.core.util.ParticleType;
import game.core.world.World;

public class AreaGriefingMob extends ThrowableEntity {

    public AreaGriefingMob(World world) {
        super(world);
    }

    public AreaGriefingMob(World world, LivingEntity thrower) {
        super(world, thrower);
    }

    public AreaGriefingMob(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    /**
     * Called when this projectile hits a block or an entity.
     */
    @Override
    protected void onImpact(HitResult hitResult) {
        if (hitResult.entityHit != null) {
            // Damage stays 0 for any target except a Blaze, which takes 3.
            int power = 0;

            if (hitResult.entityHit instanceof Blaze) {
                power = 3;
            }

            hitResult.entityHit.attackEntityFrom(DamageSource.causeThrownDamage(this, this.getThrower()), power);
        }

        for (int i = 0; i < 8; ++i) {
            world.spawnParticle(ParticleType.SNOWBALL, posX, posY, posZ, 0.0D, 0.0D, 0.0D, new int[0]);
        }

        // The particle loop runs on both sides, but only the server marks the projectile dead.
        if (!world.isRemote) {
            setDead();
        }
    }
}
