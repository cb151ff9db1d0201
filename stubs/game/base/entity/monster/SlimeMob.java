// Stand-in for the game's slime: a cube mob of a size (1, 2 or 4; box 0.51 a size, health size squared)
// that hops towards the nearest player within 16 blocks after each jump delay, hurts players it
// touches when its kind may, and at death splits into two to four of its kind of half its size.
package game.base.entity.monster;

import client.game.item.Item;
import game.base.entity.SharedAttributes;
import game.core.entity.Mob;
import game.core.entity.player.Player;
import game.core.util.DamageSource;
import game.core.util.ParticleType;
import game.core.world.World;

public class SlimeMob extends Mob implements HostileMob {
    public float squishAmount;
    /** The squish amount of the tick before (the renderer draws between the two). */
    public float prevSquishAmount;
    protected boolean fireImmune;
    protected boolean isAirBorne;
    private int jumpDelay;
    private boolean wasOnGround;

    public SlimeMob(World world) {
        super(world);
        jumpDelay = rand.nextInt(20) + 10;
        setSlimeSize(1 << rand.nextInt(3));
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        dataWatcher.addObject(16, (byte) 1);
    }

    public void setSlimeSize(int size) {
        dataWatcher.updateObject(16, (byte) size);
        setSize(0.51000005F * size, 0.51000005F * size);
        setPosition(posX, posY, posZ);
        // Only the box and the health follow the size here, where the game also sets the movement
        // speed to 0.2 plus 0.1 for each unit of size.
        getAttribute(SharedAttributes.maxHealth).setBaseValue(size * size);
        health = getMaxHealth();
    }

    public int getSize() {
        return dataWatcher.getWatchableObjectByte(16);
    }

    @Override
    public boolean isImmuneToFire() {
        return fireImmune;
    }

    @Override
    public boolean getCanSpawnHere() {
        return canSpawnHere();
    }

    public boolean canSpawnHere() {
        return super.getCanSpawnHere();
    }

    protected ParticleType getParticleType() {
        return ParticleType.SLIME;
    }

    protected SlimeMob createChild() {
        return new SlimeMob(worldObj);
    }

    protected Item getDropItem() {
        return getSize() == 1 ? __i.__s.__i.Items.slimeBall : null;
    }

    @Override
    protected void dropFewItems(boolean wasRecentlyHit, int lootingLevel) {
        Item item = getDropItem();
        if (item != null) {
            // Drops zero to two slime balls and ignores the looting level, where the game adds up
            // to that many more.
            dropItem(item, rand.nextInt(3));
        }
    }


    protected int getJumpDelay() {
        return rand.nextInt(20) + 10;
    }

    protected void alterSquishAmount() {
        squishAmount *= 0.6F;
    }

    protected void jump() {
        motionY = 0.42F;
        isAirBorne = true;
    }

    protected void handleJumpLava() {
        motionY = 0.22F;
    }

    protected boolean canDamagePlayer() {
        return getSize() > 1;
    }

    protected int getAttackStrength() {
        return getSize();
    }

    protected String getJumpSound() {
        return "mob.slime." + (getSize() > 1 ? "big" : "small");
    }

    protected boolean makesSoundOnLand() {
        return getSize() > 2;
    }

    @Override
    public void livingTick() {
        prevSquishAmount = squishAmount;
        Player player = worldObj.getClosestPlayer(posX, posY, posZ, 16.0D);
        if (player != null) {
            rotationYaw = (float) (Math.atan2(player.posZ - posZ, player.posX - posX) * 180.0D / Math.PI) - 90.0F;
        }
        if (isInLava()) {
            handleJumpLava();
        } else if (onGround && jumpDelay-- <= 0) {
            jumpDelay = getJumpDelay() / (player != null ? 3 : 1);
            jump();
            double yaw = Math.toRadians(rotationYaw);
            motionX = -Math.sin(yaw) * 0.2D * getSize();
            motionZ = Math.cos(yaw) * 0.2D * getSize();
            playSound(getJumpSound(), 1.0F, 1.0F);
        }
        super.livingTick();
        if (onGround && !wasOnGround) {
            for (int i = 0; i < getSize() * 8; i++) {
                worldObj.spawnParticle(getParticleType(), posX, getEntityBoundingBox().minY, posZ, 0.0D, 0.0D, 0.0D);
            }
            if (makesSoundOnLand()) {
                playSound(getJumpSound(), 1.0F, 1.0F);
            }
            squishAmount = -0.5F;
            isAirBorne = false;
        } else if (!onGround && wasOnGround) {
            squishAmount = 1.0F;
        }
        wasOnGround = onGround;
        alterSquishAmount();
        if (canDamagePlayer()) {
            for (Player touched : worldObj.getEntitiesWithin(Player.class, getEntityBoundingBox())) {
                if (canSee(touched)) {
                    touched.attackEntityFrom(DamageSource.causeMobDamage(this), getAttackStrength());
                }
            }
        }
    }

    /** At death a cube bigger than 1 splits into two to four of its kind of half its size. */
    @Override
    public boolean damage(DamageSource source, float amount) {
        boolean wasAlive = health > 0.0F;
        boolean hurt = super.damage(source, amount);
        int size = getSize();
        if (wasAlive && health <= 0.0F && size > 1) {
            int count = 2 + rand.nextInt(3);
            for (int i = 0; i < count; i++) {
                SlimeMob child = createChild();
                child.setSlimeSize(size / 2);
                child.setLocationAndAngles(posX + ((i % 2) - 0.5F) * size / 4.0F, posY + 0.5D, posZ + ((i / 2) - 0.5F) * size / 4.0F, rand.nextFloat() * 360.0F, 0.0F);
                worldObj.spawnEntityInWorld(child);
            }
            setDead();
        }
        return hurt;
    }

    @Override
    protected void writeEntityToNBT(game.core.nbt.CompoundTag data) {
        super.writeEntityToNBT(data);
        data.setInteger("Size", getSize() - 1);
    }

    @Override
    protected void readEntityFromNBT(game.core.nbt.CompoundTag data) {
        super.readEntityFromNBT(data);
        setSlimeSize(Math.max(data.getInteger("Size"), 0) + 1);
    }
}
