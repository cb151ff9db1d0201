/*
 * Drives a squid's swim cycle from one tentacle phase that each living update advances by a
 * per-squid speed. During the first half of the cycle the tentacle angle rises and falls, and near
 * the stroke's end the jet and pulse strengths reset to full and then decay. On the server, motion
 * is the thrust vector set by the movement goal times the jet strength. The server wraps the phase
 * and broadcasts status 19, while clients hold the phase at one full turn until handleStatusUpdate
 * resets it. Out of water the squid falls and eases toward pointing straight down.
 */
package client.game.entity.passive;

import game.core.block.material.Material;
import client.game.entity.EntityAttributes;
import game.core.entity.ai.Goal;
import app.game.item.DyeColor;
import client.game.item.Item;
import client.game.item.ItemStack;
import __i.__s.__i.Items;
import game.core.util.MathHelper;
import game.core.world.World;

public class Squid extends WaterAnimal {
    /**
     * Each public angle has a prev twin copied at the start of onLivingUpdate, so every pair holds
     * this tick's and last tick's value.
     */
    public float squidYaw;
    public float prevSquidYaw;
    public float rollAngle;
    public float prevRollAngle;
    public float tentaclePhase;
    public float prevTentaclePhase;
    public float tentacleAngle;
    public float prevTentacleAngle;
    /**
     * Scales thrust into motion; set to 1 late in the stroke and multiplied by 0.9 each tick in
     * the cycle's second half.
     */
    private float jetStrength;
    /**
     * Radians added to the phase per tick: nextFloat is in [0,1), so this lies in (0.1, 0.2]; e.g.
     * a draw of 0.25 gives 0.16, about 39 ticks per cycle.
     */
    private float tentacleSpeed;
    private float pulseStrength;
    private float thrustX;
    private float thrustY;
    private float thrustZ;

    public Squid(World level) {
        super(level);
        setSize(0.95F, 0.95F);
        // Seeding with the entity id makes the speed drawn next repeatable for a given id.
        rand.setSeed(1 + getEntityId());
        tentacleSpeed = 1.0F / (rand.nextFloat() + 1.0F) * 0.2F;
        tasks.addTask(0, new RandomMovementGoal(this));
    }

    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        getEntityAttribute(EntityAttributes.MAX_HEALTH)
                .setBaseValue(10.0D);
    }

    public float getEyeHeight() {
        return height * 0.5F;
    }

    protected String getAmbientSound() {
        return null;
    }

    protected String getHurtSound() {
        return null;
    }

    protected String getDeathSound() {
        return null;
    }

    protected float getSoundVolume() {
        return 0.4F;
    }

    protected Item getLootTable() {
        return null;
    }

    protected boolean makesSoundOnLand() {
        return false;
    }

    protected void dropDeathLoot(boolean wasRecentlyHit, int lootingLevel) {
        // nextInt yields 0 to 2+lootingLevel, so 1 to 3+lootingLevel single ink items drop;
        // looting 2 gives 1 to 5.
        int count = rand.nextInt(3 + lootingLevel) + 1;

        for (int i = 0; i < count; i++) {
            entityDropItem(new ItemStack(
                Items.DYE,
                1,
                DyeColor.BLACK.getDyeDamage()),
                0.0F);
        }
    }

    @Override
    public boolean isInWater() {
        // Tests water against a box whose vertical extent is pulled in, so a squid only touching
        // water at its edge does not count as in it.
        return world.handleMaterialAcceleration(getBoundingBox().expand(0.0D, -0.6000000238418579D, 0.0D),
            Material.WATER, this);
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        prevSquidYaw = squidYaw;
        prevRollAngle = rollAngle;
        prevTentaclePhase = tentaclePhase;
        prevTentacleAngle = tentacleAngle;
        tentaclePhase += tentacleSpeed;
        if (tentaclePhase > Math.PI * 2D) {
            if (world.isRemote) {
                // Clients clamp instead of wrapping and keep that value until status 19 sets the
                // phase to 0.
                tentaclePhase = (float) Math.PI * 2F;
            } else {
                tentaclePhase = (float) (tentaclePhase - Math.PI * 2D);
                // One chance in ten of a new speed each cycle.
                if (rand.nextInt(10) == 0) {
                    tentacleSpeed = 1.0F / (rand.nextFloat() + 1.0F) * 0.2F;
                }

                // status 19 tells the clients to restart the tentacle cycle
                world.setEntityState(this, (byte) 19);
            }
        }

        if (inWater) {
            if (tentaclePhase < (float) Math.PI) {
                float phaseFraction = tentaclePhase / (float) Math.PI;
                // f is the phase fraction; the angle peaks at pi/4 when f squared is 0.5, and f =
                // 0.5 gives sin(pi/4)*pi/4, about 0.56.
                tentacleAngle = MathHelper.sin(phaseFraction * phaseFraction * (float) Math.PI) * (float) Math.PI * 0.25F;
                if (phaseFraction > 0.75D) {
                    jetStrength = 1.0F;
                    pulseStrength = 1.0F;
                } else {
                    pulseStrength *= 0.8F;
                }
            } else {
                tentacleAngle = 0.0F;
                jetStrength *= 0.9F;
                pulseStrength *= 0.99F;
            }

            // Only the server turns thrust into motion; clients keep the motion they receive.
            if (!world.isRemote) {
                motionX = thrustX * jetStrength;
                motionY = thrustY * jetStrength;
                motionZ = thrustZ * jetStrength;
            }

            float horizontalSpeed = MathHelper.sqrt(motionX * motionX + motionZ * motionZ);
            // Eases the body yaw 10% per tick toward the horizontal heading.
            renderYawOffset += (-(float) MathHelper.atan2(motionX, motionZ) * 180.0F
                / (float) Math.PI - renderYawOffset) * 0.1F;
            rotationYaw = renderYawOffset;
            // Roll accumulates 1.5*pi*pulseStrength each tick, so it spins fast right after a
            // stroke and slows as the pulse decays.
            rollAngle = (float) (rollAngle + Math.PI * pulseStrength * 1.5D);
            // Eases toward the angle between horizontal and vertical speed.
            squidYaw += (-(float) MathHelper.atan2(horizontalSpeed, motionY) * 180.0F / (float) Math.PI - squidYaw) * 0.1F;
        } else {
            tentacleAngle = MathHelper.abs(MathHelper.sin(tentaclePhase)) * (float) Math.PI
                * 0.25F;
            if (!world.isRemote) {
                motionX = 0.0D;
                // Gravity first, then drag.
                motionY -= 0.08D;
                motionY *= 0.9800000190734863D;
                motionZ = 0.0D;
            }
            // Eases 2% per tick toward -90.
            squidYaw = (float) (squidYaw + (-90.0F - squidYaw) * 0.02D);
        }
    }

    public void travel(float strafe, float forward) {
        // The strafe and forward inputs are ignored; the squid moves only by its motion.
        move(motionX, motionY, motionZ);
    }

    @Override
    public boolean getCanSpawnHere() {
        // Requires a height above 45 and below sea level, on top of the parent rules.
        if (posY > 45.0D && posY < world.getSeaLevel() && super.getCanSpawnHere()) {
            return true;
        }
        return false;
    }

    @Override
    public void handleStatusUpdate(byte id) {
        if (id == 19) {
            tentaclePhase = 0.0F;
        } else {
            super.handleStatusUpdate(id);
        }
    }

    public void setThrust(float newX, float newY, float newZ) {
        thrustX = newX;
        thrustY = newY;
        thrustZ = newZ;
    }

    public boolean hasThrust() {
        // A zero vector counts as no thrust, which makes the goal choose a new one.
        if (thrustX == 0.0F && thrustY == 0.0F && thrustZ == 0.0F) {
            return false;
        }
        return true;
    }

    static class RandomMovementGoal extends Goal {
        private Squid squid;

        public RandomMovementGoal(Squid squid) {
            this.squid = squid;
        }

        public boolean canUse() {
            return true;
        }

        public void tick() {
            int idleTicks = squid.getAge();
            // Above 100, the thrust is zeroed, so the squid only drifts on decaying jet strength.
            if (idleTicks > 100) {
                squid.setThrust(0.0F, 0.0F, 0.0F);
            } else if (squid.getRNG().nextInt(50) == 0 || !squid.inWater || !squid.hasThrust()) {
                float angle = squid.getRNG().nextFloat() * (float) Math.PI * 2.0F;
                // Horizontal size is always 0.2; vertical thrust falls in [-0.1, 0.1).
                float thrustX = MathHelper.cos(angle) * 0.2F;
                float thrustY = -0.1F + squid.getRNG().nextFloat() * 0.2F;
                float thrustZ = MathHelper.sin(angle) * 0.2F;
                squid.setThrust(thrustX, thrustY, thrustZ);
            }
        }
    }
}
