/*
 * Small fireball that, on a server-side impact, burns what it hits. An entity takes fireball
 * damage and is set alight. A struck block gets fire placed on the face that was hit. Block fire
 * depends on the mobGriefing rule only when a Mob fired the projectile. It then removes itself,
 * and it ignores collisions and damage.
 */
package game.core.entity.projectile;

import game.core.entity.LivingEntity;
import game.core.entity.Mob;
import client.game.init.Blocks;
import game.core.util.BlockPos;
import game.core.util.DamageSource;
import game.core.util.HitResult;
import game.core.world.World;

public class SmallGriefingMob extends Fireball
{

    public SmallGriefingMob(World world)
    {
        super(world);
        setSize(0.3125F, 0.3125F);
    }
    
    public SmallGriefingMob(World world, LivingEntity shooter, double accelX, double accelY, double accelZ)
    {
        super(world, shooter, accelX, accelY, accelZ);
        setSize(0.3125F, 0.3125F);
    }
    
    public SmallGriefingMob(World world, double x, double y, double z, double accelX, double accelY, double accelZ)
    {
        super(world, x, y, z, accelX, accelY, accelZ);
        setSize(0.3125F, 0.3125F);
    }
    
    /**
     * Called when this projectile hits a block or an entity.
     */
    @Override
    protected void onImpact(HitResult hitResult)
    {
        if (!world.isRemote)
        {
            if (hitResult.entityHit != null)
            {
                boolean damaged = hitResult.entityHit.attackEntityFrom(DamageSource.causeFireballDamage(this, shootingEntity), 5.0F);

                // Enchantment effects and ignition follow only when the target accepted the hit;
                // fire-immune targets take the damage but are not set on fire.
                if (damaged)
                {
                    this.applyEnchantments(this.shootingEntity, hitResult.entityHit);
                    
                    if (!hitResult.entityHit.isImmuneToFire())
                    {
                        hitResult.entityHit.setFire(5);
                    }
                }
            }
            else
            {
                // A null or non-Mob shooter leaves canGrief true, so its fireballs place fire
                // regardless of the rule.
                boolean canGrief = true;

                // Fireballs shot by mobs only set fire when the mobGriefing rule allows it
                if (shootingEntity != null && shootingEntity instanceof Mob)
                {
                    canGrief = world.getGameRules().getBoolean("mobGriefing");
                }

                if (canGrief)
                {
                    // Fire goes in the neighbour on the hit side, e.g. hitting a block's top face
                    // targets the block above, and only if that space is air.
                    BlockPos firePos = hitResult.getBlockPos().offset(hitResult.sideHit);

                    if (world.isAirBlock(firePos))
                    {
                        world.setBlockState(firePos, Blocks.FIRE.getDefaultState());
                    }
                }
            }

            this.setDead();
        }
    }

    @Override
    public boolean canBeCollidedWith()
    {
        return false;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount)
    {
        return false;
    }
}
