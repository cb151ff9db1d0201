// Stand-in for the game's thrown bottle o' enchanting: it breaks where it hits (world event 2002).
package app.game.entity.item;

import game.core.entity.projectile.ThrowableEntity;
import game.core.util.HitResult;
import game.core.world.World;

public class EntityExpBottle extends ThrowableEntity {
    public EntityExpBottle(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    protected void onImpact(HitResult hit) {
        // Drops no experience here, unlike the game's bottle.
        worldObj.playAuxSFX(2002, new game.core.util.BlockPos(posX, posY, posZ), 0);
        setDead();
    }
}
