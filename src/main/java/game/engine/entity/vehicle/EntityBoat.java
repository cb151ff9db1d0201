/*
 * Models a rideable boat entity whose tick loop measures how much of its box sits in water, then
 * applies buoyancy, rider steering, a speed cap and drag, moves, and turns toward its direction of
 * travel. On a remote world with clientControlled true, onUpdate skips that physics and eases
 * toward a target stored by setPositionAndRotationDirect over posRotationIncrements ticks. Damage,
 * hit timer and hurt direction live in dataWatcher slots 19, 17 and 18. attackEntityFrom and
 * performHurtAnimation write these slots, and onUpdate decays them each tick. The boat breaks from
 * enough damage, a fast horizontal collision or a fall of more than three blocks, dropping items
 * when the doEntityDrops rule allows.
 */
package game.engine.entity.vehicle;

import game.core.block.Block;
import game.core.block.material.Material;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.entity.player.Player;
import client.game.init.Blocks;
import __i.__s.__i.Items;
import client.game.item.Item;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.DamageSource;
import game.core.util.IndirectDamageSource;
import game.core.util.MathHelper;
import game.core.util.ParticleType;
import game.core.world.World;
import java.util.List;

public class EntityBoat extends Entity {

    /**
     * When true on a remote world, onUpdate only interpolates toward boatX/Y/Z, and
     * setPositionAndRotationDirect adds five extra interpolation ticks.
     */
    private boolean clientControlled = true;

    /**
     * Steering thrust factor, held between 0.07 and 0.35: it climbs by 1/35 of the gap to 0.35
     * while the boat speeds up and sinks back toward 0.07 otherwise.
     */
    private double momentum = 0.07D;
    /**
     * Ticks left to reach the stored target; each interpolating tick covers 1/n of the remaining
     * gap and then decrements n.
     */
    private int posRotationIncrements;
    /**
     * Target position and rotation stored by setPositionAndRotationDirect and approached in
     * onUpdate.
     */
    private double boatX;
    private double boatY;
    private double boatZ;
    private double boatYaw;
    private double boatPitch;

    /**
     * Velocity last given through setVelocity; copied back into motion when a new target arrives
     * and zeroed on teleport.
     */
    private double lastMotionX;

    private double lastMotionY;

    private double lastMotionZ;

    public EntityBoat(World world) {
        super(world);
        preventEntitySpawning = true;
        // The 0.6 height is the span onUpdate divides into five 0.12 bands when measuring how deep
        // the boat sits.
        setSize(1.5F, 0.6F);
    }

    /**
     * Returns whether this entity triggers walking effects on the blocks it
     * walks on.
     */
    protected boolean canTriggerWalking() {
        return false;
    }

    protected void entityInit() {
        // Slot 17 holds ticks since the last hit, slot 18 the hurt direction sign, starting at 1,
        // and slot 19 the accumulated damage; the accessors at the end read and write these slots.
        dataWatcher.addObject(17, new Integer(0));
        dataWatcher.addObject(18, new Integer(1));
        dataWatcher.addObject(19, new Float(0.0F));
    }

    /**
     * Returns a bounding box used to collide the given entity with this one.
     */
    public BoundingBox getCollisionBox(Entity other) {
        // Returns the other entity's own box rather than a box derived from this boat.
        return other.getEntityBoundingBox();
    }

    /**
     * returns the bounding box for this entity
     */
    public BoundingBox getBoundingBox() {
        return getEntityBoundingBox();
    }

    /**
     * Returns true if this entity should push and be pushed by other entities
     * when colliding.
     */
    @Override
    public boolean canBePushed() {
        return true;
    }

    public EntityBoat(World world, double x, double y, double z) {
        this(world);
        setPosition(x, y, z);
        motionX = 0.0D;
        motionY = 0.0D;
        motionZ = 0.0D;
        // prevPos starts equal to the spawn position, so the first tick begins with no recorded
        // displacement.
        prevPosX = x;
        prevPosY = y;
        prevPosZ = z;
    }

    /**
     * Returns the Y offset from the entity's position for any entity riding
     * this one.
     */
    public double getMountedYOffset() {
        // Negative, so a rider sits 0.3 below posY plus the rider's own Y offset; see
        // updateRiderPosition.
        return -0.30D;
    }

    /**
     * Called when the entity is attacked.
     */
    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        if (isEntityInvulnerable(source)) {
            return false;
        }
        else if (!world.isRemote && !isDead) {
            // Indirect damage whose source entity is the boat's own rider leaves the boat
            // untouched.
            if (rider != null && rider == source.getEntity() && (Object) source instanceof IndirectDamageSource) {
                return false;
            }
            else {
                setForwardDirection(-getForwardDirection());
                setTimeSinceHit(10);
                // Each point of damage counts ten times. A hit of 5 adds 50 and breaks the boat at
                // once. Hits of 2 add 20 each, and onUpdate subtracts 1 per tick in between, so a
                // third such hit is needed.
                setDamageTaken(getDamageTaken() + amount * 10.0F);
                setBeenAttacked();
                boolean creative = source.getEntity() instanceof Player && ((Player) source.getEntity()).capabilities.isCreativeMode;

                // A creative-mode attacker breaks the boat regardless of damage, and in that case
                // nothing is dropped.
                if (creative || getDamageTaken() > 40.0F) {
                    if (rider != null) {
                        rider.mountEntity(this);
                    }

                    if (!creative && world.getGameRules().getBoolean("doEntityDrops")) {
                        dropItemWithOffset(Items.BOAT, 1, 0.0F);
                    }

                    setDead();
                }

                return true;
            }
        }
        else {
            // On the remote side or once dead, the hit is reported as handled without changing any
            // state.
            return true;
        }
    }

    /**
     * Sets up the entity to do the hurt animation.
     */
    public void performHurtAnimation() {
        setForwardDirection(-getForwardDirection());
        setTimeSinceHit(10);
        setDamageTaken(getDamageTaken() * 11.0F);
    }

    /**
     * Returns true if other Entities should be prevented from moving through
     * this Entity.
     */
    public boolean canBeCollidedWith() {
        return !isDead;
    }

    /**
     * Teleports to the given position when ridden and asked to; otherwise
     * stores it as the target to move towards over the next ticks.
     */
    public void setPositionAndRotationDirect(double x, double y, double z, float yaw, float pitch, int increments, boolean teleport) {
        // A teleport applies only while ridden: position, previous position and rotation jump at
        // once, interpolation stops and both current and remembered motion are cleared.
        if (teleport && rider != null) {
            posX = x;
            prevPosX = x;
            posY = y;
            prevPosY = y;
            posZ = z;
            prevPosZ = z;
            rotationYaw = yaw;
            rotationPitch = pitch;
            posRotationIncrements = 0;
            setPosition(x, y, z);
            lastMotionX = 0.0D;
            motionX = 0.0D;
            lastMotionY = 0.0D;
            motionY = 0.0D;
            lastMotionZ = 0.0D;
            motionZ = 0.0D;
        }
        else {
            if (clientControlled) {
                posRotationIncrements = increments + 5;
            }
            else {
                // Without client control, targets within one block are ignored. Farther targets
                // are reached in three ticks: a target 0.8 away in X gives a squared distance of
                // 0.64 and is dropped.
                double deltaX = x - posX;
                double deltaY = y - posY;
                double deltaZ = z - posZ;
                double distanceSq = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;

                if (distanceSq <= 1.0D) {
                    return;
                }

                posRotationIncrements = 3;
            }

            boatX = x;
            boatY = y;
            boatZ = z;
            boatYaw = yaw;
            boatPitch = pitch;
            // Motion is restored from the last setVelocity values, so the boat keeps drifting
            // while it eases in.
            motionX = lastMotionX;
            motionY = lastMotionY;
            motionZ = lastMotionZ;
        }
    }

    /**
     * Sets current and remembered velocity together, so setPositionAndRotationDirect can restore
     * it later.
     */
    public void setVelocity(double x, double y, double z) {
        motionX = x;
        lastMotionX = x;
        motionY = y;
        lastMotionY = y;
        motionZ = z;
        lastMotionZ = z;
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void onUpdate() {
        super.onUpdate();

        // The hit timer and the damage each drop by one per tick while positive.
        if (getTimeSinceHit() > 0) {
            setTimeSinceHit(getTimeSinceHit() - 1);
        }

        if (getDamageTaken() > 0.0F) {
            setDamageTaken(getDamageTaken() - 1.0F);
        }

        // prevPos is saved before moving; the yaw steering below compares the new position against
        // it.
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        byte slices = 5;
        double waterFraction = 0.0D;

        // share of the box height, in horizontal slices, that lies in water
        for (int i = 0; i < slices; ++i) {
            // Five bands each span a fifth of the box height, shifted down by 0.125. With a height
            // of 0.6 the lowest band runs from minY-0.125 to minY-0.005, below the box itself.
            double sliceMinY = getEntityBoundingBox().minY + (getEntityBoundingBox().maxY - getEntityBoundingBox().minY) * (i + 0) / slices - 0.125D;
            double sliceMaxY = getEntityBoundingBox().minY + (getEntityBoundingBox().maxY - getEntityBoundingBox().minY) * (i + 1) / slices - 0.125D;
            BoundingBox aabb = new BoundingBox(getEntityBoundingBox().minX, sliceMinY, getEntityBoundingBox().minZ, getEntityBoundingBox().maxX, sliceMaxY, getEntityBoundingBox().maxZ);

            if (world.isMaterialInBB(aabb, Material.WATER)) {
                // Each band that touches water adds 0.2, giving a fraction from 0 to 1.0.
                waterFraction += 1.0D / slices;
            }
        }

        final double horizontalSpeed = Math.sqrt(motionX * motionX + motionZ * motionZ);

        // Above 0.2975 blocks per tick, splash particles appear, with the loop running while j is
        // below 1 + 60 times the speed; at speed 0.3 that is 19 particles.
        if (horizontalSpeed > 0.2975D) {
            final double cosYaw = Math.cos(rotationYaw * Math.PI / 180.0D);
            final double sinYaw = Math.sin(rotationYaw * Math.PI / 180.0D);

            for (int j = 0; j < 1.0D + horizontalSpeed * 60.0D; ++j) {
                final double along = rand.nextFloat() * 2.0F - 1.0F;
                final double side = (rand.nextInt(2) * 2 - 1) * 0.7D;
                double particleX;
                double particleZ;

                // A coin flip places each particle either along a line through the boat offset
                // ±0.7 sideways, or one block out along the yaw direction and spread ±0.7 across
                // it.
                if (rand.nextBoolean()) {
                    particleX = posX - cosYaw * along * 0.8D + sinYaw * side;
                    particleZ = posZ - sinYaw * along * 0.8D - cosYaw * side;
                    world.spawnParticle(ParticleType.WATER_SPLASH, particleX, posY - 0.125D, particleZ, motionX, motionY, motionZ, new int[0]);
                }
                else {
                    particleX = posX + cosYaw + sinYaw * along * 0.7D;
                    particleZ = posZ + sinYaw - cosYaw * along * 0.7D;
                    world.spawnParticle(ParticleType.WATER_SPLASH, particleX, posY - 0.125D, particleZ, motionX, motionY, motionZ, new int[0]);
                }
            }
        }

        // Physics runs on the server, or on a remote world where clientControlled is false;
        // otherwise the else branch interpolates.
        if (!world.isRemote || !clientControlled) {
            if (waterFraction < 1.0D) {
                // Below full immersion, wetness maps to a push from -1 to 0.6 scaled by 0.04. A
                // dry boat gets -0.04 per tick and sinks, while 0.6 wet gives +0.008 and 0.4 wet
                // still pulls down.
                double buoyancy = waterFraction * 2.0D - 1.0D;
                motionY += 0.03999999910593033D * buoyancy;
            }
            else {
                // Fully immersed, a falling boat has its downward speed halved, and a small upward
                // push is added.
                if (motionY < 0.0D) {
                    motionY /= 2.0D;
                }

                motionY += 0.007000000216066837D;
            }

            if (rider instanceof LivingEntity) {
                final LivingEntity entityliving = (LivingEntity) rider;
                // Strafing turns the push direction by 90 degrees per unit of strafe. Forward
                // input times momentum times 0.05 gives the thrust, so full forward at momentum
                // 0.07 adds 0.0035 per tick.
                final float steerYaw = rider.rotationYaw + -entityliving.moveStrafing * 90.0F;
                motionX += -Math.sin(steerYaw * (float) Math.PI / 180.0F) * momentum * entityliving.moveForward * 0.05000000074505806D;
                motionZ += Math.cos(steerYaw * (float) Math.PI / 180.0F) * momentum * entityliving.moveForward * 0.05000000074505806D;
            }

            double speed = Math.sqrt(motionX * motionX + motionZ * motionZ);

            // Horizontal speed is capped at 0.35 by scaling both components, which keeps the
            // direction.
            if (speed > 0.35D) {
                double scale = 0.35D / speed;
                motionX *= scale;
                motionZ *= scale;
                speed = 0.35D;
            }

            // Momentum grows only while speed after thrust exceeds the speed measured at the start
            // of the tick; from 0.07 it gains (0.35-0.07)/35 = 0.008.
            if (speed > horizontalSpeed && momentum < 0.35D) {
                momentum += (0.35D - momentum) / 35.0D;

                if (momentum > 0.35D) {
                    momentum = 0.35D;
                }
            }
            else {
                momentum -= (momentum - 0.07D) / 35.0D;

                if (momentum < 0.07D) {
                    momentum = 0.07D;
                }
            }

            for (int corner = 0; corner < 4; ++corner) {
                // corner%2 and corner/2 give offsets of -0.4 or +0.4 on X and Z. The two layers
                // checked are the boat's block row and the one above it, where snow layers are
                // removed and water lilies broken.
                final int blockX = MathHelper.floor(posX + (corner % 2 - 0.5D) * 0.8D);
                final int blockZ = MathHelper.floor(posZ + (corner / 2 - 0.5D) * 0.8D);

                for (int layer = 0; layer < 2; ++layer) {
                    final int blockY = MathHelper.floor(posY) + layer;
                    final BlockPos pos = new BlockPos(blockX, blockY, blockZ);
                    final Block block = world.getBlockState(pos).getBlock();

                    if (block == Blocks.SNOW_LAYER) {
                        world.setBlockToAir(pos);
                        isCollidedHorizontally = false;
                    }
                    else if (block == Blocks.WATERLILY) {
                        world.destroyBlock(pos, true);
                        isCollidedHorizontally = false;
                    }
                }
            }

            if (isInWeb) {
                motionX *= 0.5D;
                motionY *= 0.5D;
                motionZ *= 0.5D;
            }

            moveEntity(motionX, motionY, motionZ);

            // A horizontal collision at splash speed breaks the boat on the server into three
            // planks and two sticks when drops are on. Otherwise drag keeps 99% of horizontal and
            // 95% of vertical motion.
            if (isCollidedHorizontally && horizontalSpeed > 0.2975D) {
                if (!world.isRemote && !isDead) {
                    setDead();

                    if (world.getGameRules().getBoolean("doEntityDrops")) {
                        int i;

                        for (i = 0; i < 3; ++i) {
                            dropItemWithOffset(Item.getItemFromBlock(Blocks.PLANKS), 1, 0.0F);
                        }

                        for (i = 0; i < 2; ++i) {
                            dropItemWithOffset(Items.STICK, 1, 0.0F);
                        }
                    }
                }
            }
            else {
                motionX *= 0.9900000095367432D;
                motionY *= 0.949999988079071D;
                motionZ *= 0.9900000095367432D;
            }

            // Yaw turns toward the direction from the new position back to prevPos. The turn needs
            // more than about 0.032 blocks of movement (0.001 squared), and wrapDegrees plus the
            // ±20 clamp keeps it to the short way, at most 20 degrees per tick.
            rotationPitch = 0.0F;
            double targetYaw = rotationYaw;
            final double deltaX = prevPosX - posX;
            final double deltaZ = prevPosZ - posZ;

            if (deltaX * deltaX + deltaZ * deltaZ > 0.001D) {
                targetYaw = (float) (MathHelper.atan2(deltaZ, deltaX) * 180.0D / Math.PI);
            }

            double yawChange = MathHelper.wrapDegrees(targetYaw - rotationYaw);

            if (yawChange > 20.0D) {
                yawChange = 20.0D;
            }

            if (yawChange < -20.0D) {
                yawChange = -20.0D;
            }

            rotationYaw += yawChange;
            setRotation(rotationYaw, rotationPitch);

            if (!world.isRemote) {
                // Only other boats within 0.2 blocks horizontally are pushed, and the rider is
                // excluded.
                final List<Entity> list = world.getEntitiesWithinAABBExcludingEntity(this, getEntityBoundingBox().expand(0.20000000298023224D, 0.0D, 0.20000000298023224D));

                if (list != null && !list.isEmpty()) {
                    for (int i = 0; i < list.size(); ++i) {
                        final Entity entity = list.get(i);

                        if (entity != rider && entity.canBePushed() && entity instanceof EntityBoat) {
                            entity.applyEntityCollision(this);
                        }
                    }
                }

                // A dead rider reference is dropped, so updateRiderPosition stops positioning it.
                if (rider != null && rider.isDead) {
                    rider = null;
                }
            }
        }
        else {
            if (posRotationIncrements > 0) {
                // Each tick closes 1/n of the remaining gap; with n=3 that is a third, then half
                // of what is left, then the rest. Yaw goes through wrapDegrees so it turns the
                // short way.
                double newX = posX + (boatX - posX) / posRotationIncrements;
                double newY = posY + (boatY - posY) / posRotationIncrements;
                final double newZ = posZ + (boatZ - posZ) / posRotationIncrements;
                final double yawDelta = MathHelper.wrapDegrees(boatYaw - rotationYaw);
                rotationYaw = (float) (rotationYaw + yawDelta / posRotationIncrements);
                rotationPitch = (float) (rotationPitch + (boatPitch - rotationPitch) / posRotationIncrements);
                --posRotationIncrements;
                setPosition(newX, newY, newZ);
                setRotation(rotationYaw, rotationPitch);
            }
            else {
                // With no target pending, the boat moves by its motion directly, without
                // collision, and the same drag as the physics branch is applied.
                double newX = posX + motionX;
                double newY = posY + motionY;
                double newZ = posZ + motionZ;
                setPosition(newX, newY, newZ);

                if (isInWeb) {
                    motionX *= 0.5D;
                    motionY *= 0.5D;
                    motionZ *= 0.5D;
                }

                motionX *= 0.9900000095367432D;
                motionY *= 0.949999988079071D;
                motionZ *= 0.9900000095367432D;
            }
        }
    }

    /**
     * Updates the rider's position if exists.
     */
    public void updateRiderPosition() {
        if (rider != null) {
            // Seats the rider 0.4 blocks out from the centre along the yaw direction, cosine on X
            // and sine on Z.
            final double offsetX = Math.cos(rotationYaw * Math.PI / 180.0D) * 0.4D;
            final double offsetZ = Math.sin(rotationYaw * Math.PI / 180.0D) * 0.4D;
            rider.setPosition(posX + offsetX, posY + getMountedYOffset() + rider.getYOffset(), posZ + offsetZ);
        }
    }

    /**
     * Protected helper method to write subclass entity data to NBT.
     */
    protected void writeEntityToNBT(CompoundTag compound) {}

    /**
     * Reads nothing back, matching writeEntityToNBT, which writes nothing, so damage, timer and
     * momentum are not saved by this class.
     */
    protected void readEntityFromNBT(CompoundTag compound) {}

    /**
     * First layer of player interaction
     */
    public boolean interactFirst(Player player) {
        // When another player is already riding, the click is reported as handled with no effect.
        // Otherwise the server calls player.mountEntity with this boat.
        if (rider != null && rider instanceof Player && rider != player) {
            return true;
        }
        else {
            if (!world.isRemote) {
                player.mountEntity(this);
            }

            return true;
        }
    }

    protected void updateFallState(double yIn, boolean onGroundIn, Block blockIn, BlockPos pos) {
        if (onGroundIn) {
            // Landing after a fall of more than 3 blocks breaks the boat and drops items just like
            // a crash.
            if (fallDistance > 3.0F) {
                fall(fallDistance, 1.0F);

                if (!world.isRemote && !isDead) {
                    setDead();

                    if (world.getGameRules().getBoolean("doEntityDrops")) {
                        int i;

                        for (i = 0; i < 3; ++i) {
                            dropItemWithOffset(Item.getItemFromBlock(Blocks.PLANKS), 1, 0.0F);
                        }

                        for (i = 0; i < 2; ++i) {
                            dropItemWithOffset(Items.STICK, 1, 0.0F);
                        }
                    }
                }

                fallDistance = 0.0F;
            }
        }
        else if (world.getBlockState(new BlockPos(this).down()).getBlock().getMaterial() != Material.WATER && yIn < 0.0D) {
            // Fall distance grows only while moving down over a non-water block; a yIn of -0.5
            // adds 0.5.
            fallDistance = (float) (fallDistance - yIn);
        }
    }

    public void setDamageTaken(float damage) {
        // Damage goes through the dataWatcher slot, so onUpdate's decay and attackEntityFrom's
        // threshold both read the shared value.
        dataWatcher.updateObject(19, damage);
    }

    public float getDamageTaken() {
        return dataWatcher.getWatchableObjectFloat(19);
    }

    public void setTimeSinceHit(int ticks) {
        dataWatcher.updateObject(17, ticks);
    }

    public int getTimeSinceHit() {
        return dataWatcher.getWatchableObjectInt(17);
    }

    public void setForwardDirection(int direction) {
        dataWatcher.updateObject(18, direction);
    }

    public int getForwardDirection() {
        return dataWatcher.getWatchableObjectInt(18);
    }

    public void setClientControlled(boolean controlled) {
        // Switches between local physics and interpolation toward received targets on a remote
        // world; see onUpdate.
        clientControlled = controlled;
    }
}
