/*
 * Small fireball that carries a charged flag, synchronised through watched index 10. While the
 * flag is set, the projectile uses motion factor 0.73 and lowers the explosion resistance of
 * blocks the Wither may destroy. On a server-side impact it damages the entity hit, heals its
 * shooter or adds a Wither effect scaled by difficulty, then explodes and removes itself. It
 * ignores collisions and incoming damage.
 */
package game.core.entity.projectile;

import game.core.block.Block;
import game.core.block.state.BlockState;
import game.core.entity.LivingEntity;
import game.core.entity.boss.Wither;
import game.core.potion.Potion;
import game.core.potion.PotionEffect;
import game.core.util.BlockPos;
import game.core.util.DamageSource;
import game.core.util.HitResult;
import game.core.world.Difficulty;
import client.game.world.Explosion;
import game.core.world.World;

public class ChargedMob extends Fireball
{

    public ChargedMob(World world) {
        super(world);
        setSize(0.3125F, 0.3125F);
    }

    public ChargedMob(World world, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(world, shooter, accelX, accelY, accelZ);
        setSize(0.3125F, 0.3125F);
    }

    public ChargedMob(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
        super(world, x, y, z, accelX, accelY, accelZ);
        setSize(0.3125F, 0.3125F);
    }

    @Override
    protected float getMotionFactor() {
        // Uncharged projectiles keep the parent's factor; 0.73 applies only while isCharged reads
        // 1.
        return this.isCharged() ? 0.73F : super.getMotionFactor();
    }

    @Override
    public boolean isBurning() {
        return false;
    }

    @Override
    public float getExplosionResistance(Explosion explosion, World world, BlockPos pos, BlockState state) {
        float resistance = super.getExplosionResistance(explosion, world, pos, state);
        Block block = state.getBlock();

        // The cap lowers resistance only for Wither-destructible blocks and only while charged; a
        // block already below 0.80 keeps its value, e.g. 0.5 stays 0.5 while 1200 becomes 0.80.
        if (isCharged() && Wither.canDestroyBlock(block)) {
            resistance = Math.min(0.80F, resistance);
        }

        return resistance;
    }

    @Override
    protected void onImpact(HitResult hitResult) {
        if (!world.isRemote) {
            if (hitResult.entityHit != null) {
                if (shootingEntity != null) {
                    // The shooter heals 5 only when the hit was accepted and left the target dead;
                    // a surviving target gets the shooter's enchantment effects instead.
                    if (hitResult.entityHit.attackEntityFrom(DamageSource.causeMobDamage(shootingEntity), 8.0F)) {
                        if (!hitResult.entityHit.isEntityAlive()) {
                            shootingEntity.heal(5.0F);
                        }
                        else {
                            this.applyEnchantments(shootingEntity, hitResult.entityHit);
                        }
                    }
                }
                else {
                    // Without a shooter the hit uses magic damage of 5 rather than 8, and no
                    // healing or enchantment step follows.
                    hitResult.entityHit.attackEntityFrom(DamageSource.MAGIC, 5.0F);
                }

                if (hitResult.entityHit instanceof LivingEntity) {
                    int power = 0;

                    // Easy and Peaceful leave power at 0, so no effect is added; Hard gives 40,
                    // i.e. an 800-tick Wither effect at amplifier 1.
                    if (world.getDifficulty() == Difficulty.NORMAL) {
                        power = 10;
                    }
                    else if (world.getDifficulty() == Difficulty.HARD) {
                        power = 40;
                    }

                    if (power > 0) {
                        // power is in seconds, the effect duration in ticks
                        ((LivingEntity) hitResult.entityHit).addPotionEffect(new PotionEffect(Potion.WITHER.id, 20 * power, 1));
                    }
                }
            }

            // Explosion strength is 1 with no fire, and whether it breaks blocks follows the
            // mobGriefing rule; removal comes after the explosion, server side only.
            world.newExplosion(this, posX, posY, posZ, 1.0F, false, world.getGameRules().getBoolean("mobGriefing"));
            this.setDead();
        }
    }

    @Override
    public boolean canBeCollidedWith() {
        // Not collidable, and attackEntityFrom refuses all damage, so attacks on the projectile
        // have no effect.
        return false;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        return false;
    }

    @Override
    protected void entityInit() {
        // Watched index 10 holds the charged flag
        dataWatcher.addObject(10, Byte.valueOf((byte) 0));
    }

    public boolean isCharged() {
        // Any byte other than 1 reads as uncharged; setCharged writes only 0 or 1.
        return dataWatcher.getWatchableObjectByte(10) == 1;
    }

    public void setCharged(boolean charged) {
        dataWatcher.updateObject(10, Byte.valueOf((byte) (charged ? 1 : 0)));
    }
}
