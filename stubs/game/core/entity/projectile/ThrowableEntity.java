// Stand-in for the game's thrown entity (snowball and the like; ThrowableProjectile is its other name):
// launched from the thrower's eyes along its look (pitched by its offset) at its speed (1.5 blocks a
// tick unless its kind says otherwise), it flies with drag and its gravity (0.03); the first block or
// entity on its path in a tick ends the flight in onImpact (onHit's other name; the thrower is not hit
// in the first five ticks).
package game.core.entity.projectile;

import game.core.block.state.BlockState;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.util.HitResult;
import game.core.util.Vec3;
import game.core.world.World;

public abstract class ThrowableEntity extends Entity implements game.core.entity.Projectile {
    private LivingEntity thrower;
    private Entity owner;
    private int ticksInAir;

    public ThrowableEntity(World world) {
        super(world);
        setSize(0.25F, 0.25F);
    }

    public ThrowableEntity(World world, LivingEntity thrower) {
        this(world, (Entity) thrower);
    }

    public ThrowableEntity(World world, Entity owner) {
        this(world);
        this.owner = owner;
        this.thrower = owner instanceof LivingEntity ? (LivingEntity) owner : null;
        setLocationAndAngles(owner.posX, owner.posY + owner.getEyeHeight(), owner.posZ, owner.rotationYaw, owner.rotationPitch);
        double yaw = Math.toRadians(rotationYaw), pitch = Math.toRadians(rotationPitch), offset = Math.toRadians(rotationPitch + getOffset());
        setPosition(posX - Math.cos(yaw) * 0.16D, posY - 0.1D, posZ - Math.sin(yaw) * 0.16D);
        motionX = -Math.sin(yaw) * Math.cos(pitch) * getInertia();
        motionY = -Math.sin(offset) * getInertia();
        motionZ = Math.cos(yaw) * Math.cos(pitch) * getInertia();
    }

    /** The entity that threw it (null: none). */
    public Entity getOwner() {
        return owner;
    }

    /** Its speed when thrown, the pitch added to the thrower's look, and its fall each tick. */
    protected float getInertia() {
        return 1.5F;
    }

    protected float getOffset() {
        return 0.0F;
    }

    protected float getGravity() {
        return 0.03F;
    }

    public ThrowableEntity(World world, double x, double y, double z) {
        this(world);
        setPosition(x, y, z);
    }

    /** Thrown along the heading at that speed, each axis spread by 0.0075 times the inaccuracy. */
    @Override
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        motionX = (x / length + rand.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        motionY = (y / length + rand.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        motionZ = (z / length + rand.nextGaussian() * 0.0075D * inaccuracy) * velocity;
    }

    public LivingEntity getThrower() {
        return thrower;
    }

    protected void onImpact(HitResult hitResult) {
        onHit(hitResult);
    }

    protected void onHit(HitResult hitResult) {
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
        double drag = isInWater() ? 0.8D : 0.99D;
        motionX *= drag;
        motionY = motionY * drag - getGravity();
        motionZ *= drag;
    }

    /** The first block or entity on this tick's path, in steps of 0.05 blocks; null when none. */
    private HitResult trace() {
        double length = Math.sqrt(motionX * motionX + motionY * motionY + motionZ * motionZ);
        BlockPos last = new BlockPos(posX, posY, posZ);
        for (double d = 0.0D; d <= length; d += 0.05D) {
            double x = posX + motionX * d / length, y = posY + motionY * d / length, z = posZ + motionZ * d / length;
            for (Entity entity : worldObj.getEntitiesWithin(Entity.class, new BoundingBox(x, y, z, x, y, z).inflate(0.3D, 0.3D, 0.3D))) {
                if (entity != this && (entity != owner || ticksInAir >= 5)) {
                    return new HitResult(entity);
                }
            }
            BlockPos pos = new BlockPos(x, y, z);
            HitResult block = blockHit(worldObj, pos, last, x, y, z);
            if (block != null) {
                return block;
            }
            last = pos;
        }
        return null;
    }

    /** The block at pos if (x, y, z) is inside its collision box, hit on the side facing last (the path's previous block). */
    static HitResult blockHit(World world, BlockPos pos, BlockPos last, double x, double y, double z) {
        BlockState state = world.getBlockState(pos);
        BoundingBox box = state.getBlock().getCollisionBoundingBox(world, pos, state);
        if (box == null || x < box.minX || x > box.maxX || y < box.minY || y > box.maxY || z < box.minZ || z > box.maxZ) {
            return null;
        }
        Direction side = Direction.UP;
        for (Direction face : Direction.values()) {
            if (pos.offset(face).equals(last)) {
                side = face;
            }
        }
        return new HitResult(pos, side, new Vec3(x, y, z));
    }
}
