// Stand-in for the game's thrown egg: it breaks where it hits (world event "snowballpoof" particles).
package app.game.entity.projectile;

import game.core.entity.projectile.ThrowableEntity;
import game.core.util.HitResult;
import game.core.world.World;

public class EntityEgg extends ThrowableEntity {
    public EntityEgg(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    protected void onImpact(HitResult hit) {
        // Hatches no chicks here, unlike the game's egg.
        worldObj.spawnParticle("snowballpoof", posX, posY, posZ, 0.0D, 0.0D, 0.0D);
        setDead();
    }
}
