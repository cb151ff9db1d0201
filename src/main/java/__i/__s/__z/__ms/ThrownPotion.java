/*
 * A thrown potion projectile that, once it hits something on the server, applies its stack's
 * effects to nearby living entities with strength scaled by distance, then fires a world event and
 * removes itself. Int-valued constructors and setPotionValue wrap the value as the damage of a
 * one-item potion stack. The stack is saved to NBT under "Potion" and restored from it, with a
 * fallback to an int "potionValue" tag.
 */
package __i.__s.__z.__ms;

import game.core.util.BoundingBox;
import game.core.util.BlockPos;
import game.core.util.HitResult;

import game.core.world.World;
import game.core.nbt.CompoundTag;
import __i.__s.__i.Items;
import client.game.item.ItemStack;
import game.core.potion.Potion;
import game.core.potion.PotionEffect;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.entity.projectile.ThrowableEntity;

import java.util.List;

public class ThrownPotion extends ThrowableEntity {
    /**
     * Stays null after the world-only constructor until set, read or loaded; the accessors below
     * then create a default stack with damage 0.
     */
    private ItemStack potion;

    public ThrownPotion(World level) {
        super(level);
    }

    public ThrownPotion(World level, Entity owner, int potionValue) {
        this(level, owner, new ItemStack(Items.POTION, 1, potionValue));
    }

    public ThrownPotion(World level, Entity owner, ItemStack stack) {
        super(level, owner);
        potion = stack;
    }

    public ThrownPotion(World level, double x, double y, double z, int potionValue) {
        this(level, x, y, z, new ItemStack(Items.POTION, 1, potionValue));
    }

    public ThrownPotion(World level, double x, double y, double z, ItemStack stack) {
        super(level, x, y, z);
        potion = stack;
    }

    @Override
    protected float getGravity() {
        return 0.05F;
    }

    @Override
    protected float getInertia() {
        return 0.5F;
    }

    @Override
    protected float getOffset() {
        return -20.0F;
    }

    /**
     * Creates the stack first if needed so the damage always has somewhere to go.
     */
    public void setPotionValue(int potionValue) {
        if (potion == null) {
            potion = new ItemStack(Items.POTION, 1, 0);
        }

        potion.setDamage(potionValue);
    }

    public int getPotionValue() {
        if (potion == null) {
            potion = new ItemStack(Items.POTION, 1, 0);
        }

        return potion.getDamage();
    }

    @Override
    protected void onHit(HitResult hitResult) {
        if (!world.isClientSide) {
            List<PotionEffect> list = Items.POTION.getEffects(potion);
            if (list != null && !list.isEmpty()) {
                // The box reaches 4 sideways and 2 vertically; the squared-distance check below
                // narrows this to a sphere of radius 4.
                BoundingBox aabb = getBoundingBox().inflate(4.0D, 2.0D, 4.0D);
                List<LivingEntity> entities = world.getEntitiesOfClass(LivingEntity.class, aabb);
                if (!entities.isEmpty()) {
                    for (LivingEntity Entity_ : entities) {
                        double d0 = distanceToSqr(Entity_);
                        // 16 is 4 squared. At distance 2, d1 = 1 - 2/4 = 0.5; at distance 4 or
                        // more the entity is skipped.
                        if (d0 < 16.0D) {
                            // strength falls off with distance; the directly hit entity gets full strength
                            double d1 = 1.0D - Math.sqrt(d0) / 4.0D;
                            if (Entity_ == hitResult.entity) {
                                d1 = 1.0D;
                            }

                            for (PotionEffect mobEffect : list) {
                                int effectId = mobEffect.getId();
                                // Instant effects take d1 directly as their strength, while
                                // lasting effects have their duration scaled instead.
                                if (Potion.EFFECTS[effectId].isInstant()) {
                                    Potion.EFFECTS[effectId].applyInstant(this, getOwner(), Entity_, mobEffect.getAmplifier(), d1);
                                } else {
                                    // Rounded to nearest: duration 200 at d1 0.5 gives 100.5, cast
                                    // to 100.
                                    int effectDuration = (int)(d1 * (double)mobEffect.getDuration() + 0.5D);
                                    // Scaled durations of 20 or less are dropped entirely.
                                    if (effectDuration > 20) {
                                        Entity_.addEffect(new PotionEffect(effectId, effectDuration, mobEffect.getAmplifier()));
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Runs even when the stack has no effects, so impact always emits the event and
            // removes the entity.
            world.levelEvent(2002, new BlockPos(this), getPotionValue());
            discard();
        }

    }

    @Override
    public void readAdditionalSaveData(CompoundTag compoundTag) {
        super.readAdditionalSaveData(compoundTag);
        // Type 10 is the NBT compound tag.
        if (compoundTag.contains("Potion", 10)) {
            potion = ItemStack.of(compoundTag.getCompound("Potion"));
        } else {
            setPotionValue(compoundTag.getInt("potionValue"));
        }

        // With no stack after loading, the entity cannot apply anything and is removed.
        if (potion == null) {
            discard();
        }

    }

    @Override
    public void addAdditionalSaveData(CompoundTag compoundTag) {
        super.addAdditionalSaveData(compoundTag);
        if (potion != null) {
            compoundTag.put("Potion", potion.save(new CompoundTag()));
        }

    }
}
