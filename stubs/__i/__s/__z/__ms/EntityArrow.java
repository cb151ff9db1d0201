// Stand-in for the game's arrow: shot from the shooter's eyes along its look at 1.5 blocks a tick,
// then flying under gravity until it lands.
package __i.__s.__z.__ms;

import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.world.World;

public class EntityArrow extends Entity {
    public final Entity shootingEntity;

    public EntityArrow(World world, LivingEntity shooter) {
        super(world);
        this.width = 0.5F;
        this.height = 0.5F;
        this.shootingEntity = shooter;
        setLocationAndAngles(shooter.posX, shooter.posY + shooter.getEyeHeight() - 0.1D, shooter.posZ, shooter.rotationYaw, shooter.rotationPitch);
        double yaw = Math.toRadians(rotationYaw);
        double pitch = Math.toRadians(rotationPitch);
        this.motionX = -Math.sin(yaw) * Math.cos(pitch) * 1.5D;
        this.motionY = -Math.sin(pitch) * 1.5D;
        this.motionZ = Math.cos(yaw) * Math.cos(pitch) * 1.5D;
    }

    @Override
    public void onUpdate() {
        if (!onGround) {
            moveEntity(motionX, motionY, motionZ);
            motionX *= 0.99D;
            motionY = motionY * 0.99D - 0.05D;
            motionZ *= 0.99D;
        }
    }
}
