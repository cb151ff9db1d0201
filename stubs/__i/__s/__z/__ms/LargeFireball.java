// Stand-in for the game's large fireball (the ghast's): a fireball that bursts where it hits, with the
// power it was given, after dealing 6 fire damage to an entity it hits.
package __i.__s.__z.__ms;

import game.core.entity.LivingEntity;
import game.core.entity.projectile.Fireball;
import game.core.util.DamageSource;
import game.core.util.HitResult;
import game.core.world.World;

public class LargeFireball extends Fireball {
    public int explosionPower = 1;

    public LargeFireball(World world) {
        super(world);
    }

    public LargeFireball(World world, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(world, shooter, accelX, accelY, accelZ);
    }

    @Override
    protected void onImpact(HitResult hit) {
        if (hit.entity != null) {
            hit.entity.attackEntityFrom(DamageSource.causeFireballDamage(this, shootingEntity), 6.0F);
        }
        // Fire is always set by the burst here, unlike the game's large fireball, where fire
        // follows mobGriefing as block damage does.
        worldObj.newExplosion(this, posX, posY, posZ, explosionPower, true, worldObj.getGameRules().getBoolean("mobGriefing"));
        setDead();
    }
}
