/*
 * Defines a large, fire-immune flying hostile mob that drifts to random points, turns to face its
 * motion or its target, and shoots a large fireball after a charge-up. The constructor installs a
 * custom move helper and registers four goals plus a nearest-player target goal. The goals
 * cooperate only through the mob: the fly goal hands a destination to the move helper, which
 * steers toward it, and the attack goal reads the attack target and sets a synced charging byte in
 * data slot 16. Explosion power is saved to NBT, read back from it, and copied onto each fireball.
 */
package __i.__s.__z.__mk;

import game.core.entity.ai.Goal;
import client.game.entity.goal.FloatGoal;

import java.util.Random;

public class Ghast
extends __i.__s.__z.FlyingMob
implements game.base.entity.monster.HostileMob {
    /**
     * Defaults to 1 and is replaced only when the saved tag holds the key. It is copied onto every
     * fireball at the moment of the shot.
     */
    private int explosionPower = 1;

    public Ghast(game.core.world.World world) {
        super(world);
        this.setSize(4.0f, 4.0f);
        this.isImmuneToFire = true;
        this.experienceValue = 5;
        this.moveHelper = new GhastMoveHelper(this);
        this.tasks.addTask(5, new RandomFlyGoal(this));
        this.tasks.addTask(7, new LookIdleGoal(this));
        this.tasks.addTask(7, new FireballAttackGoal(this));
        this.tasks.addTask(1, new FloatGoal(this));
        this.targetTasks.addTask(1, new game.core.entity.ai.FindNearestPlayerGoal(this));
    }

    /**
     * Reads the byte registered in entityInit, so entityInit must have run first. Any nonzero
     * value counts as charging.
     */
    public boolean isCharging() {
        if (this.dataWatcher.getWatchableObjectByte(16) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes 1 or 0. The attack goal calls this on every tick it updates, so the flag follows
     * chargeTime.
     */
    public void setCharging(boolean charging) {
        this.dataWatcher.updateObject(16, (byte)(charging ? 1 : 0));
    }

    public int getExplosionPower() {
        return this.explosionPower;
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        // Removal on peaceful difficulty happens only on the server side (not isRemote).
        if (!this.worldObj.isRemote && this.worldObj.getDifficulty() == game.core.world.Difficulty.PEACEFUL) {
            this.setDead();
        }
    }

    @Override
    public boolean attackEntityFrom(game.core.util.DamageSource source, float amount) {
        if (this.isInvulnerableTo(source)) {
            return false;
        }
        // Fireball damage whose source entity is a player ignores the given amount and applies
        // 1000, far above the 10 max health. It also awards the player a stat and returns true
        // whatever the super call returned.
        if ("fireball".equals(source.getDamageType()) && source.getEntity() instanceof game.core.entity.player.Player) {
            super.attackEntityFrom(source, 1000.0f);
            ((game.core.entity.player.Player)source.getEntity()).addStat(__i.__s.__t.Particle.DEFAULT);
            return true;
        }
        return super.attackEntityFrom(source, amount);
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        // Slot 16 must be registered here before isCharging or setCharging touch it. It starts at
        // 0, so a new mob is not charging.
        this.dataWatcher.addObject(16, (byte)0);
    }

    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getEntityAttribute(client.game.entity.EntityAttributes.MAX_HEALTH).setBaseValue(10.0);
        this.getEntityAttribute(client.game.entity.EntityAttributes.FOLLOW_RANGE).setBaseValue(100.0);
    }

    protected String getLivingSound() {
        return "mob.ghast.moan";
    }

    protected String getHurtSound() {
        return "mob.ghast.scream";
    }

    protected String getDeathSound() {
        return "mob.ghast.death";
    }

    protected client.game.item.Item getLootTable() {
        return __i.__s.__i.Items.GHAST_TEAR;
    }

    protected void dropFewItems(boolean recentlyHit, int looting) {
        // Gunpowder count is 0 to 1 plus 0 to looting, so looting 2 gives 0 to 3 items. The tear
        // loop below uses nextInt(3), so looting 2 gives 0 to 4 tears.
        int count = this.rand.nextInt(2) + this.rand.nextInt(1 + looting);
        for (int i = 0; i < count; ++i) {
            this.dropItem(__i.__s.__i.Items.GUNPOWDER, 1);
        }
        count = this.rand.nextInt(3) + this.rand.nextInt(1 + looting);
        for (int i = 0; i < count; ++i) {
            this.dropItem(__i.__s.__i.Items.GHAST_TEAR, 1);
        }
    }

    protected float getAttackRange() {
        return 10.0f;
    }

    @Override
    public boolean getCanSpawnHere() {
        // A 1-in-20 roll comes first, so because of short-circuiting the super check runs on only
        // about one call in twenty. Peaceful difficulty always refuses the spawn.
        if (this.rand.nextInt(20) == 0 && super.getCanSpawnHere() && this.worldObj.getDifficulty() != game.core.world.Difficulty.PEACEFUL) {
            return true;
        }
        return false;
    }

    public int getPackSize() {
        return 1;
    }

    @Override
    public void writeEntityToNBT(game.core.nbt.CompoundTag tag) {
        super.writeEntityToNBT(tag);
        tag.setInteger("ExplosionPower", this.explosionPower);
    }

    @Override
    public void readEntityFromNBT(game.core.nbt.CompoundTag tag) {
        super.readEntityFromNBT(tag);
        // When the key is absent, explosionPower keeps its current value, which is 1 for a fresh
        // mob.
        if (tag.hasKey("ExplosionPower", 99)) {
            this.explosionPower = tag.getInteger("ExplosionPower");
        }
    }

    @Override
    public float getEyeHeight() {
        return 2.6f;
    }

    static class FireballAttackGoal
    extends Goal {
        private Ghast ghast;
        public int chargeTime;

        public FireballAttackGoal(Ghast ghast) {
            this.ghast = ghast;
        }

        /**
         * The goal stays eligible whenever an attack target exists. updateTask dereferences the
         * target without a null check and depends on this.
         */
        public boolean shouldExecute() {
            if (this.ghast.getAttackTarget() != null) {
                return true;
            }
            return false;
        }

        @Override
        public void startExecuting() {
            // Each new attack run starts its charge from zero, discarding any cooldown left from
            // before.
            this.chargeTime = 0;
        }

        public void resetTask() {
            this.ghast.setCharging(false);
        }

        @Override
        public void updateTask() {
            game.core.entity.LivingEntity target = this.ghast.getAttackTarget();
            double range = 64.0;
            // Squared distance is compared with 64 squared (4096), so the ghast charges only while
            // the target is within 64 blocks and visible.
            if (target.getDistanceSqToEntity(this.ghast) < range * range && this.ghast.canEntityBeSeen(target)) {
                game.core.world.World world = this.ghast.worldObj;
                ++this.chargeTime;
                // The timeline is: tick 10 plays a sound/effect event, and tick 20 fires.
                // chargeTime is then set to -40, so 60 more in-sight ticks pass before the next
                // shot.
                if (this.chargeTime == 10) {
                    world.playAuxSFX(null, 1007, new game.core.util.BlockPos(this.ghast), 0);
                }
                if (this.chargeTime == 20) {
                    double offset = 4.0;
                    game.core.util.Vec3 look = this.ghast.getLook(1.0f);
                    // The aim vector runs from the spawn point, 4 blocks ahead along the look
                    // vector and 0.5 above mid-height, to the target's vertical center. This
                    // matches the position set on the fireball below.
                    double dx = target.posX - (this.ghast.posX + look.xCoord * offset);
                    double dy = target.getPositionVector().yCoord + (double)(target.height / 2.0f) - (0.5 + this.ghast.posY + (double)(this.ghast.height / 2.0f));
                    double dz = target.posZ - (this.ghast.posZ + look.zCoord * offset);
                    world.playAuxSFX(null, 1008, new game.core.util.BlockPos(this.ghast), 0);
                    __i.__s.__z.__ms.LargeFireball fireball = new __i.__s.__z.__ms.LargeFireball(world, this.ghast, dx, dy, dz);
                    fireball.explosionPower = this.ghast.getExplosionPower();
                    fireball.posX = this.ghast.posX + look.xCoord * offset;
                    fireball.posY = this.ghast.posY + (double)(this.ghast.height / 2.0f) + 0.5;
                    fireball.posZ = this.ghast.posZ + look.zCoord * offset;
                    world.spawnEntityInWorld(fireball);
                    // Cooldown before the next charge starts
                    this.chargeTime = -40;
                }
            } else if (this.chargeTime > 0) {
                --this.chargeTime;
            }
            // Charging shows for chargeTime 11 to 19. On the firing tick chargeTime is already
            // -40, so the flag clears there.
            this.ghast.setCharging(this.chargeTime > 10);
        }
    }

    static class LookIdleGoal
    extends Goal {
        private Ghast ghast;

        public LookIdleGoal(Ghast ghast) {
            this.ghast = ghast;
            this.setMutexBits(2);
        }

        /**
         * Always eligible, so with mutex bit 2 it keeps the ghast's yaw under control on every
         * tick.
         */
        public boolean shouldExecute() {
            return true;
        }

        @Override
        public void updateTask() {
            if (this.ghast.getAttackTarget() == null) {
                // With no target, yaw follows horizontal motion: atan2(motionX, motionZ) is
                // converted to degrees and negated. Setting prevRotationYaw as well removes
                // interpolation between old and new yaw.
                this.ghast.rotationYaw = this.ghast.prevRotationYaw = -(float)game.core.util.MathHelper.atan2(this.ghast.motionX, this.ghast.motionZ) * 180.0f / (float) Math.PI;
            } else {
                game.core.entity.LivingEntity target = this.ghast.getAttackTarget();
                double range = 64.0;
                // A target farther than 64 blocks leaves the yaw unchanged for this tick.
                if (target.getDistanceSqToEntity(this.ghast) < range * range) {
                    double dx = target.posX - this.ghast.posX;
                    double dz = target.posZ - this.ghast.posZ;
                    this.ghast.rotationYaw = this.ghast.prevRotationYaw = -(float)game.core.util.MathHelper.atan2(dx, dz) * 180.0f / (float) Math.PI;
                }
            }
        }
    }

    static class RandomFlyGoal
    extends Goal {
        private Ghast ghast;

        public RandomFlyGoal(Ghast ghast) {
            this.ghast = ghast;
            this.setMutexBits(1);
        }

        /**
         * A new destination is chosen when the move helper is idle, or when the current target is
         * closer than 1 block or farther than 60 blocks (3600 = 60 squared).
         */
        public boolean shouldExecute() {
            game.core.entity.ai.MoveHelper moveHelper = this.ghast.getMoveControl();
            if (!moveHelper.isUpdating()) {
                return true;
            }
            double dx = moveHelper.getTargetX() - this.ghast.posX;
            double dy = moveHelper.getTargetY() - this.ghast.posY;
            double dz = moveHelper.getTargetZ() - this.ghast.posZ;
            double distanceSq = dx * dx + dy * dy + dz * dz;
            if (distanceSq < 1.0 || distanceSq > 3600.0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean continueExecuting() {
            // Returning false makes this a one-shot goal: startExecuting hands a destination to
            // the move helper and the goal ends.
            return false;
        }

        @Override
        public void startExecuting() {
            Random random = this.ghast.getRNG();
            // Each axis is offset uniformly within about ±16 blocks of the current position.
            double x = this.ghast.posX + (double)((random.nextFloat() * 2.0f - 1.0f) * 16.0f);
            double y = this.ghast.posY + (double)((random.nextFloat() * 2.0f - 1.0f) * 16.0f);
            double z = this.ghast.posZ + (double)((random.nextFloat() * 2.0f - 1.0f) * 16.0f);
            this.ghast.getMoveControl().setTarget(x, y, z, 1.0);
        }
    }

    static class GhastMoveHelper
    extends game.core.entity.ai.MoveHelper {
        private Ghast ghast;
        private int cooldown;

        public GhastMoveHelper(Ghast ghast) {
            super(ghast);
            this.ghast = ghast;
        }

        public void update() {
            // The move helper acts only while updating is set. Clearing it lets RandomFlyGoal pick
            // a new point on its next check.
            if (this.updating) {
                double dx = this.targetX - this.ghast.posX;
                double dy = this.targetY - this.ghast.posY;
                double dz = this.targetZ - this.ghast.posZ;
                double distance = dx * dx + dy * dy + dz * dz;
                // The post-decrement compares the old value, so steering happens when the cooldown
                // reaches zero or below. Adding 2 to 6 ticks then spaces out the next check.
                if (this.cooldown-- <= 0) {
                    this.cooldown += this.ghast.getRNG().nextInt(5) + 2;
                    // distance holds a squared length until this line, where it becomes the true
                    // length used for the unit direction and the sweep.
                    distance = game.core.util.MathHelper.sqrt_double(distance);
                    if (this.isNotColliding(this.targetX, this.targetY, this.targetZ, distance)) {
                        // Each steering tick adds 0.1 along the unit direction to motion, so speed
                        // builds up over repeated pushes rather than being set outright.
                        this.ghast.motionX += dx / distance * 0.1;
                        this.ghast.motionY += dy / distance * 0.1;
                        this.ghast.motionZ += dz / distance * 0.1;
                    } else {
                        this.updating = false;
                    }
                }
            }
        }

        // Steps along the path toward the target and checks each step for collisions
        private boolean isNotColliding(double x, double y, double z, double distance) {
            double stepX = (x - this.ghast.posX) / distance;
            double stepY = (y - this.ghast.posY) / distance;
            double stepZ = (z - this.ghast.posZ) / distance;
            game.core.util.BoundingBox box = this.ghast.getEntityBoundingBox();
            // Unit-length steps are checked starting from the current box. For example, distance
            // 5.5 tests steps 1 to 5 and never the final half block.
            for (int step = 1; step < distance; ++step) {
                box = box.addVector(stepX, stepY, stepZ);
                if (this.ghast.worldObj.getCollidingBoundingBoxes(this.ghast, box).isEmpty()) continue;
                return false;
            }
            return true;
        }
    }
}
