// Stand-in for the game's living entity: an entity with health and potion effects, which run out;
// damage takes health and tells the enchantments it carries (thorns) who dealt it. Its attributes
// (the server's attribute map) are set up when it is made; it starts with its maximum health.
// It remembers the last living entity that hurt it and when (the world's time). It drowns under water.
// Killed by a player, it leaves the experience its kind is worth as orbs.
package game.core.entity;

import game.core.potion.Potion;
import game.core.potion.PotionEffect;
import game.core.world.World;

import java.util.HashMap;
import java.util.Map;

public class LivingEntity extends Entity {
    public float health = 20.0F;
    private final Map<Integer, PotionEffect> activePotions = new HashMap<>();
    /** Where the body and the head turn (the local player's follow its look each tick). */
    public float renderYawOffset;
    /** The input moving it: forward (back below 0) and sideways. */
    public float moveForward;
    public float moveStrafing;
    public float rotationYawHead;
    public float prevRotationYawHead;

    private __i.__s.__z.__mb.AttributeMap attributeMap;

    /** Whether it is a tamed wolf, which wears a collar (the tameable animal's answer). */
    public boolean isWolf() {
        return false;
    }

    /** A tamed wolf's collar colour (the tameable animal's answer). */
    public app.game.item.DyeColor getCollarColor() {
        return null;
    }

    public LivingEntity(World world) {
        super(world);
        preventEntitySpawning = true;
        initAttributes();
        applyEntityAttributes();
        health = getMaxHealth();
    }

    /** Sets this kind's attribute values once they are registered (the other form of that step). */
    protected void applyEntityAttributes() {
    }

    public game.core.entity.ai.attributes.AttributeInstance getEntityAttribute(__i.__s.__z.__mb.IAttribute attribute) {
        return getAttribute(attribute);
    }

    /** Registers the attributes that this kind of entity has (and sets their values). */
    protected void initAttributes() {
        getAttributeMap().registerAttribute(game.base.entity.SharedAttributes.maxHealth);
        getAttributeMap().registerAttribute(game.base.entity.SharedAttributes.knockbackResistance);
        getAttributeMap().registerAttribute(game.base.entity.SharedAttributes.movementSpeed);
    }

    public __i.__s.__z.__mb.AttributeMap getAttributeMap() {
        if (attributeMap == null) {
            attributeMap = new __i.__s.__z.__mb.AttributeMap();
        }
        return attributeMap;
    }

    public game.core.entity.ai.attributes.AttributeInstance getAttribute(__i.__s.__z.__mb.IAttribute attribute) {
        return getAttributeMap().getAttributeInstance(attribute);
    }

    public float getMaxHealth() {
        return (float) getAttribute(game.base.entity.SharedAttributes.maxHealth).getValue();
    }

    /** Extra health over the bar (nothing gives it yet). */
    public float absorptionAmount;

    public float getHealth() {
        return health;
    }

    public float getAbsorptionAmount() {
        return absorptionAmount;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0.0F;
    }

    public java.util.Random getRandom() {
        return random;
    }

    private LivingEntity attacker;
    private int hurtTimestamp;

    public boolean hasAttacker() {
        return getAttacker() != null;
    }

    public LivingEntity getAttacker() {
        return attacker;
    }

    public int getHurtTimestamp() {
        return hurtTimestamp;
    }

    /** The entity that holds its lead (null: none). */
    private game.core.entity.Entity leashHolder;

    public boolean isLeashed() {
        return leashHolder != null;
    }

    public game.core.entity.Entity getLeashHolder() {
        return leashHolder;
    }

    public void setLeashHolder(game.core.entity.Entity holder, boolean sendPacket) {
        leashHolder = holder;
    }

    /** Unties it; drop gives the lead back as an item. */
    public void clearLeash(boolean sendPacket, boolean drop) {
        if (leashHolder != null) {
            leashHolder = null;
            if (drop) {
                dropItem(__i.__s.__i.Items.lead, 1);
            }
        }
    }

    /** Whether the two share a team: the stand-in world keeps no teams, so none do. */
    public boolean isOnSameTeam(LivingEntity other) {
        return false;
    }

    @Override
    public boolean hurt(game.core.util.DamageSource source, float amount) {
        boolean wasAlive = health > 0.0F;
        idleTicks = 10;
        hurtTime = 10;
        health -= amount;
        if (wasAlive && health <= 0.0F) {
            dropDeathLoot(source.entity instanceof game.core.entity.player.Player, 0);
            if (source.entity instanceof game.core.entity.player.Player) {
                dropExperience((game.core.entity.player.Player) source.entity);
            }
        }
        if (source.entity instanceof LivingEntity) {
            attacker = (LivingEntity) source.entity;
            hurtTimestamp = (int) worldObj.getTotalWorldTime();
        }
        if (source.entity != null) {
            game.core.enchantment.EnchantmentHelper.applyThornEnchantments(this, source.entity);
        }
        return true;
    }

    /** Drops what its kind drops at death (dropFewItems: a plain living entity drops nothing). */
    protected void dropDeathLoot(boolean wasRecentlyHit, int lootingLevel) {
        dropFewItems(wasRecentlyHit, lootingLevel);
        // killed by a player: now and then (1 in 40) the rare drop of its kind too
        if (wasRecentlyHit && rand.nextInt(40) == 0) {
            dropInitialItem();
        }
    }

    protected void dropFewItems(boolean wasRecentlyHit, int lootingLevel) {
        dropLoot(wasRecentlyHit, lootingLevel);
    }

    /** dropFewItems' other form. */
    protected void dropLoot(boolean wasRecentlyHit, int lootingLevel) {
    }

    /** The experience that it is worth to the player that kills it. */
    protected int experienceValue;

    /** What its kind gives the player that kills it (getExpReward's other form): its experienceValue unless its kind says. */
    protected int getExperiencePoints(game.core.entity.player.Player player) {
        return experienceValue;
    }

    protected int getExpReward(game.core.entity.player.Player player) {
        return getExperiencePoints(player);
    }

    /** Killed by a player: its experience falls as orbs, each of the largest size that fits. */
    private void dropExperience(game.core.entity.player.Player player) {
        for (int xp = getExpReward(player); xp > 0; ) {
            int orb = game.core.entity.item.ExperienceOrb.getSplitValue(xp);
            xp -= orb;
            worldObj.spawnEntityInWorld(new game.core.entity.item.ExperienceOrb(worldObj, posX, posY, posZ, orb));
        }
    }

    /** Its kind's rare drop (none unless its kind has one). */
    protected void dropInitialItem() {
    }

    public void setHealth(float health) {
        this.health = Math.min(getMaxHealth(), health);
    }

    /** How fast it turns by itself; ticks of its hurt flash (10 after a hit, counting down). */
    public float spinVelocity;
    public int idleTicks;

    /** A tick of a dead living entity: gone 20 ticks after its death. */
    protected void updateDeath() {
        if (deathTime >= 20) {
            setDead();
        }
    }

    /** The yaw and pitch it is drawn at. */
    public float renderYaw, renderPitch;
    /** Its yaw under the witch model's name (kept with rotationYaw each tick). */
    public float yawAngle;

    /** A tick's move by its input (strafe, forward): it falls and moves by its motion. */
    public void move(float strafe, float forward) {
        super.tick();
    }

    @Override
    public void tick() {
        move(moveStrafing, moveForward);
    }

    /** Gives health back, up to the maximum. */
    public void heal(float amount) {
        health = Math.min(getMaxHealth(), health + amount);
    }

    /** A potion effect under the name that the splash potion uses. */
    public void addEffect(PotionEffect effect) {
        addPotionEffect(effect);
    }

    public void addPotionEffect(PotionEffect effect) {
        activePotions.put(effect.getPotionID(), effect);
    }

    public boolean isPotionActive(Potion potion) {
        return activePotions.containsKey(potion.id);
    }

    public PotionEffect getActivePotionEffect(Potion potion) {
        return activePotions.get(potion.id);
    }

    public java.util.Collection<PotionEffect> getActivePotionEffects() {
        return activePotions.values();
    }

    /** Counts each effect down a tick and takes off those that ran out. */
    protected void updatePotionEffects() {
        activePotions.values().removeIf(effect -> !effect.onUpdate());
    }

    /** Ticks the entity has lived. */
    private int entityAge;

    public int getAge() {
        return entityAge;
    }

    public java.util.Random getRNG() {
        return rand;
    }

    /** The stack in the entity's hand (null: none). */
    public client.game.item.ItemStack heldItem;

    public client.game.item.ItemStack getHeldItem() {
        return heldItem;
    }

    /** The armour a mob wears (0 feet to 3 head): what setCurrentItemOrArmor put on; none at first. */
    private final client.game.item.ItemStack[] armor = new client.game.item.ItemStack[4];

    /** The armour worn in a slot (0 feet to 3 head). */
    public client.game.item.ItemStack getCurrentArmor(int slot) {
        return armor[slot];
    }

    /** Puts a stack in an equipment slot: 0 the hand, 1 to 4 the armour from the feet up. */
    public void setCurrentItemOrArmor(int slot, client.game.item.ItemStack stack) {
        if (slot == 0) {
            heldItem = stack;
        } else {
            armor[slot - 1] = stack;
        }
    }

    /** getHeldItem's other name. */
    public client.game.item.ItemStack getHeldStack() {
        return getHeldItem();
    }

    /** The stack in an equipment slot: 0 the held one, 1 to 4 the armour from the feet up. */
    public client.game.item.ItemStack getEquipment(int slot) {
        return slot == 0 ? getHeldItem() : getCurrentArmor(slot - 1);
    }

    /** How far the limbs have swung (grows with the distance walked), how wide they swing now and last tick. */
    public float limbSwing, limbSwingAmount, prevLimbSwingAmount;
    /** Ticks since the entity died (0 while alive). */
    public int deathTime;
    /** Ticks the entity still shows itself hurt (red), 10 from a hit. */
    public int hurtTime;
    /** The arrows stuck in the entity (one falls out every 20 * (30 - count) ticks). */
    private int stuckArrows, arrowTimer;

    public int getStuckArrowCount() {
        return stuckArrows;
    }

    public void setStuckArrowCount(int count) {
        stuckArrows = count;
    }

    /** Under water the entity runs out of air (respiration keeps it with a chance of level in level + 1), then drowns by 2 every 20 ticks; out of it the air is full again. */
    @Override
    public void onEntityUpdate() {
        super.onEntityUpdate();
        if (isEntityAlive() && isInWater()) {
            int respiration = game.core.enchantment.EnchantmentHelper.getRespiration(this);
            setAir(respiration > 0 && rand.nextInt(respiration + 1) > 0 ? getAir() : getAir() - 1);
            if (getAir() == -20) {
                setAir(0);
                damage(game.core.util.DamageSource.DROWN, 2.0F);
            }
        } else {
            setAir(300);
        }
    }

    @Override
    public void onUpdate() {
        entityAge++;
        updatePotionEffects();
        if (idleTicks > 0) {
            idleTicks--;
        }
        if (hurtTime > 0) {
            hurtTime--;
        }
        if (health <= 0.0F && !removed) {
            updateDeath();
        }
        super.onUpdate();
        yawAngle = rotationYaw;
        prevLimbSwingAmount = limbSwingAmount;
        double dx = posX - prevPosX, dz = posZ - prevPosZ;
        float speed = Math.min(1.0F, (float) Math.sqrt(dx * dx + dz * dz) * 4.0F);
        limbSwingAmount += (speed - limbSwingAmount) * 0.4F;
        limbSwing += limbSwingAmount;
        if (health <= 0.0F) {
            deathTime++;
        }
        if (stuckArrows > 0) {
            if (arrowTimer <= 0) {
                arrowTimer = 20 * (30 - stuckArrows);
            }
            if (--arrowTimer <= 0) {
                stuckArrows--;
            }
        }
    }
}
