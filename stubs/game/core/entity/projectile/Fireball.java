// Stand-in for the game's fireball: shot from its shooter (or set at a point) with an acceleration
// of 0.1 a tick toward where it was aimed, it flies without gravity, its motion slowed by its motion
// factor each tick; the first block or entity on its path in a tick (the shooter not in its first
// 25 ticks) ends the flight in onImpact.
package game.core.entity.projectile;

import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.HitResult;
import game.core.world.World;

public abstract class Fireball extends __i.__s.__z.__ms.SpiderLike {
    public LivingEntity shootingEntity;
    public double accelerationX, accelerationY, accelerationZ;
    private int ticksInAir;

    public Fireball(World world) {
        super(world);
        setSize(1.0F, 1.0F);
    }

    public Fireball(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
        this(world);
        setLocationAndAngles(x, y, z, rotationYaw, rotationPitch);
        setAcceleration(accelX, accelY, accelZ);
    }

    public Fireball(World world, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        this(world);
        this.shootingEntity = shooter;
        setLocationAndAngles(shooter.posX, shooter.posY, shooter.posZ, shooter.rotationYaw, shooter.rotationPitch);
        setAcceleration(accelX, accelY, accelZ);
    }

    private void setAcceleration(double x, double y, double z) {
        double length = Math.sqrt(x * x + y * y + z * z);
        if (length > 0.0D) {
            accelerationX = x / length * 0.1D;
            accelerationY = y / length * 0.1D;
            accelerationZ = z / length * 0.1D;
        }
    }

    protected abstract void onImpact(HitResult hitResult);

    /** How much of its motion it keeps each tick. */
    protected float getMotionFactor() {
        return 0.95F;
    }

    /** The stand-in's damage already hands the target's thorns back to the attacker; the stand-in has no other hit enchantments. */
    protected void applyEnchantments(LivingEntity attacker, Entity target) {
    }

    @Override
    public void tick() {
        ticksInAir++;
        HitResult hit = trace();
        if (hit != null) {
            onImpact(hit);
            if (removed) {
                return;
            }
        }
        setPosition(posX + motionX, posY + motionY, posZ + motionZ);
        float factor = isInWater() ? 0.8F : getMotionFactor();
        motionX = (motionX + accelerationX) * factor;
        motionY = (motionY + accelerationY) * factor;
        motionZ = (motionZ + accelerationZ) * factor;
    }

    /** The first block or entity on this tick's path, in steps of 0.05 blocks; null when none. */
    private HitResult trace() {
        double length = Math.sqrt(motionX * motionX + motionY * motionY + motionZ * motionZ);
        BlockPos last = new BlockPos(posX, posY, posZ);
        for (double d = 0.0D; d <= length; d += 0.05D) {
            double x = posX + motionX * d / length, y = posY + motionY * d / length, z = posZ + motionZ * d / length;
            if (length == 0.0D) {
                x = posX;
                y = posY;
                z = posZ;
            }
            for (Entity entity : worldObj.getEntitiesWithin(Entity.class, new BoundingBox(x, y, z, x, y, z).inflate(0.3D, 0.3D, 0.3D))) {
                if (entity != this && entity.canBeCollidedWith() && (entity != shootingEntity || ticksInAir >= 25)) {
                    return new HitResult(entity);
                }
            }
            BlockPos pos = new BlockPos(x, y, z);
            HitResult block = ThrowableEntity.blockHit(worldObj, pos, last, x, y, z);
            if (block != null) {
                return block;
            }
            last = pos;
        }
        return null;
    }
}
