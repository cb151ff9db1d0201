/*
 * Models a posable stand entity with five item slots, six limb rotations and five flags, all kept
 * in its synced data watcher. The flag byte lives in watcher slot 10 and the rotations in slots 11
 * to 16. Setters write both the field and the watcher, and tick copies any watcher rotation that
 * differs back into its field. tick also resizes the bounding box when the marker flag changes.
 * Player clicks go through interactAt, which picks a slot and calls swapEquipment. hurt always
 * returns false and applies its own burn, break or removal rules; saveNbt and loadNbt persist
 * slots, flags, the disabled-slot mask and non-default poses.
 */
package app.game.entity.misc;

import java.util.List;
import app.game.block.EntityDrops;
import game.core.entity.Entity;
import app.game.entity.EquipmentSlot;
import game.core.entity.LivingEntity;
import game.core.entity.player.Player;
import client.game.entity.vehicle.Minecart;
import game.core.entity.Projectile;
import client.game.item.ItemArmor;
import client.game.item.Item;
import client.game.item.ItemStack;
import app.game.item.ShieldItem;
import game.core.nbt.ListTag;
import game.core.nbt.CompoundTag;
import __i.__s.__i.Blocks;
import __i.__s.__i.Items;
import game.core.util.DamageSource;
import app.game.util.EntityPosition;
import game.core.util.ParticleType;
import app.game.util.Rotations;
import game.core.util.Vec3;
import game.core.world.ServerLevel;
import game.core.world.World;

public class ArmorStandEntity extends LivingEntity
{
    /**
     * Defaults for the six limb rotations; savePose compares against them to skip unchanged limbs,
     * and readPoses falls back to them.
     */
    private static final Rotations DEFAULT_HEAD_ROT = new Rotations(0.0F, 0.0F, 0.0F);
    private static final Rotations DEFAULT_BODY_ROT = new Rotations(0.0F, 0.0F, 0.0F);
    private static final Rotations DEFAULT_LEFT_ARM_ROT = new Rotations(-10.0F, 0.0F, -10.0F);
    private static final Rotations DEFAULT_RIGHT_ARM_ROT = new Rotations(-15.0F, 0.0F, 10.0F);
    private static final Rotations DEFAULT_LEFT_LEG_ROT = new Rotations(-1.0F, 0.0F, -1.0F);
    private static final Rotations DEFAULT_RIGHT_LEG_ROT = new Rotations(1.0F, 0.0F, 1.0F);
    /**
     * Five slots: index 0 is the held item returned by getMainHandItem, and indexes 1 to 4 are the
     * armor slots that getArmorSlot reaches with an offset of one.
     */
    private final ItemStack[] equipment;
    /**
     * Mirrors the last value passed to setInvisible; while it is true, hurt ignores every source
     * except OUT_OF_WORLD.
     */
    private boolean savedFlag;
    /**
     * World time of the last player hit that was recorded without breaking the stand.
     */
    private long lastHitTime;
    /**
     * Bit mask read by interactAt (bits 0 to 4, one per slot) and swapEquipment (the same bits
     * shifted by 8 and by 16).
     */
    private int disabledSlots;
    /**
     * Marker flag as last applied to the bounding box; tick compares it with the current flag to
     * detect a change.
     */
    private boolean lastMarkerState;

    private Rotations headRot;
    private Rotations bodyRot;
    private Rotations leftArmRot;
    private Rotations rightArmRot;
    private Rotations leftLegRot;
    private Rotations rightLegRot;

    public ArmorStandEntity(World world)
    {
        super(world);
        equipment = new ItemStack[5];
        headRot = DEFAULT_HEAD_ROT;
        bodyRot = DEFAULT_BODY_ROT;
        leftArmRot = DEFAULT_LEFT_ARM_ROT;
        rightArmRot = DEFAULT_RIGHT_ARM_ROT;
        leftLegRot = DEFAULT_LEFT_LEG_ROT;
        rightLegRot = DEFAULT_RIGHT_LEG_ROT;
        configure(true);
        // Keeps the inherited noGravity field in step with the watcher flag; loadNbt repeats this
        // after reading NBT.
        noGravity = hasNoGravity();
        setSize(0.5F, 1.975F);
    }

    public ArmorStandEntity(World world, double x, double y, double z)
    {
        this(world);
        setPosition(x, y, z);
    }

    @Override
    public boolean canBeCollidedWith()
    {
        // Marker stands cannot be collided with.
        return super.canBeCollidedWith() && !isMarker();
    }

    @Override
    protected void syncData()
    {
        super.syncData();
        // Slot 10 holds the flag bits: 1 small, 2 no gravity, 4 arms, 8 no base plate, 16 marker
        dataWatcher.set(10, Byte.valueOf((byte)0));
        dataWatcher.set(11, DEFAULT_HEAD_ROT);
        dataWatcher.set(12, DEFAULT_BODY_ROT);
        dataWatcher.set(13, DEFAULT_LEFT_ARM_ROT);
        dataWatcher.set(14, DEFAULT_RIGHT_ARM_ROT);
        dataWatcher.set(15, DEFAULT_LEFT_LEG_ROT);
        dataWatcher.set(16, DEFAULT_RIGHT_LEG_ROT);
    }

    public ItemStack getMainHandItem()
    {
        return equipment[0];
    }

    /**
     * Index is the raw array slot, 0 to 4, with no range check.
     */
    public ItemStack getEquipment(int i)
    {
        return equipment[i];
    }

    /**
     * Armor index 0 maps to array slot 1, so valid armor indexes are 0 to 3.
     */
    public ItemStack getArmorSlot(int i)
    {
        return equipment[i + 1];
    }

    public void setEquipment(int i, ItemStack itemstack)
    {
        equipment[i] = itemstack;
    }

    /**
     * Returns the live array, so writes into it change the stand's equipment directly.
     */
    public ItemStack[] getEquipmentArray()
    {
        return equipment;
    }

    /**
     * Maps an external slot number to the array: 99 becomes slot 0, and 100 to 103 become slots 1
     * to 4, for example 102 gives 102 - 100 + 1 = 3. Any other number returns false.
     */
    public boolean trySetEquipment(int i, ItemStack itemstack)
    {
        int j;
        if (i == 99)
        {
            j = 0;
        }
        else
        {
            j = i - 100 + 1;

            if (j < 0 || j >= equipment.length)
            {
                return false;
            }
        }

        // A null stack is always accepted for a valid slot. A non-null stack is accepted only if
        // its equipment index matches the slot, or if it is a ShieldItem going into slot 4.
        if (itemstack != null && EquipmentSlot.getSlotIndex(itemstack) != j && (j != 4 || !(itemstack.getItem() instanceof ShieldItem)))
        {
            return false;
        }
        else
        {
            setEquipment(j, itemstack);
            return true;
        }
    }

    @Override
    public void saveNbt(CompoundTag nbttagcompound)
    {
        super.saveNbt(nbttagcompound);
        // Always writes five entries, with an empty compound for an empty slot, so loadNbt can
        // read the slots back by position.
        ListTag nbttaglist = new ListTag();

        for (int i = 0; i < equipment.length; ++i)
        {
            CompoundTag nbttagcompound1 = new CompoundTag();

            if (equipment[i] != null)
            {
                equipment[i].writeToNBT(nbttagcompound1);
            }

            nbttaglist.add(nbttagcompound1);
        }

        nbttagcompound.set("Equipment", nbttaglist);

        if (hasCustomName() && (getCustomName() == null || getCustomName().length() == 0))
        {
            nbttagcompound.setBoolean("CustomNameVisible", hasCustomName());
        }

        nbttagcompound.setBoolean("Invisible", isInvisible());
        nbttagcompound.setBoolean("Small", isSmall());
        nbttagcompound.setBoolean("ShowArms", shouldShowArms());
        nbttagcompound.setInt("DisabledSlots", disabledSlots);
        nbttagcompound.setBoolean("NoGravity", hasNoGravity());
        nbttagcompound.setBoolean("NoBasePlate", hasNoBasePlate());

        // Marker is written only when true, so a missing key on load means a non-marker stand.
        if (isMarker())
        {
            nbttagcompound.setBoolean("Marker", isMarker());
        }

        nbttagcompound.set("Pose", savePose());
    }

    @Override
    public void loadNbt(CompoundTag nbttagcompound)
    {
        super.loadNbt(nbttagcompound);

        // Equipment is read only when the key holds a list; otherwise the slots keep their current
        // contents.
        if (nbttagcompound.has("Equipment", 9))
        {
            ListTag nbttaglist = nbttagcompound.getList("Equipment", 10);

            for (int i = 0; i < equipment.length; ++i)
            {
                equipment[i] = ItemStack.loadFromNBT(nbttaglist.get(i));
            }
        }

        setInvisible(nbttagcompound.getBoolean("Invisible"));
        setSmall(nbttagcompound.getBoolean("Small"));
        setShowArms(nbttagcompound.getBoolean("ShowArms"));
        disabledSlots = nbttagcompound.getInt("DisabledSlots");
        setNoGravity(nbttagcompound.getBoolean("NoGravity"));
        setNoBasePlate(nbttagcompound.getBoolean("NoBasePlate"));
        setMarker(nbttagcompound.getBoolean("Marker"));
        // Sets the stored state to the opposite of the loaded flag, so the next tick always sees a
        // change and resizes the box to match.
        lastMarkerState = !isMarker();
        noGravity = hasNoGravity();
        CompoundTag nbttagcompound1 = nbttagcompound.getCompound("Pose");
        readPoses(nbttagcompound1);
    }

    /**
     * Each limb uses its saved list when the list is non-empty and otherwise resets to its
     * default; paired with savePose, this restores limbs that were left at their default.
     */
    private void readPoses(CompoundTag nbttagcompound)
    {
        ListTag nbttaglist = nbttagcompound.getList("Head", 5);

        if (nbttaglist.size() > 0)
        {
            setHeadRotation(new Rotations(nbttaglist));
        }
        else
        {
            setHeadRotation(DEFAULT_HEAD_ROT);
        }

        ListTag nbttaglist1 = nbttagcompound.getList("Body", 5);

        if (nbttaglist1.size() > 0)
        {
            setBodyRotation(new Rotations(nbttaglist1));
        }
        else
        {
            setBodyRotation(DEFAULT_BODY_ROT);
        }

        ListTag nbttaglist2 = nbttagcompound.getList("LeftArm", 5);

        if (nbttaglist2.size() > 0)
        {
            setLeftArmRotation(new Rotations(nbttaglist2));
        }
        else
        {
            setLeftArmRotation(DEFAULT_LEFT_ARM_ROT);
        }

        ListTag nbttaglist3 = nbttagcompound.getList("RightArm", 5);

        if (nbttaglist3.size() > 0)
        {
            setRightArmRotation(new Rotations(nbttaglist3));
        }
        else
        {
            setRightArmRotation(DEFAULT_RIGHT_ARM_ROT);
        }

        ListTag nbttaglist4 = nbttagcompound.getList("LeftLeg", 5);

        if (nbttaglist4.size() > 0)
        {
            setLeftLegRotation(new Rotations(nbttaglist4));
        }
        else
        {
            setLeftLegRotation(DEFAULT_LEFT_LEG_ROT);
        }

        ListTag nbttaglist5 = nbttagcompound.getList("RightLeg", 5);

        if (nbttaglist5.size() > 0)
        {
            setRightLegRotation(new Rotations(nbttaglist5));
        }
        else
        {
            setRightLegRotation(DEFAULT_RIGHT_LEG_ROT);
        }
    }

    /**
     * Writes only the limbs that differ from their defaults, so a stand in the default pose saves
     * an empty compound.
     */
    private CompoundTag savePose()
    {
        CompoundTag nbttagcompound = new CompoundTag();

        if (!DEFAULT_HEAD_ROT.equals(headRot))
        {
            nbttagcompound.set("Head", headRot.toNbt());
        }

        if (!DEFAULT_BODY_ROT.equals(bodyRot))
        {
            nbttagcompound.set("Body", bodyRot.toNbt());
        }

        if (!DEFAULT_LEFT_ARM_ROT.equals(leftArmRot))
        {
            nbttagcompound.set("LeftArm", leftArmRot.toNbt());
        }

        if (!DEFAULT_RIGHT_ARM_ROT.equals(rightArmRot))
        {
            nbttagcompound.set("RightArm", rightArmRot.toNbt());
        }

        if (!DEFAULT_LEFT_LEG_ROT.equals(leftLegRot))
        {
            nbttagcompound.set("LeftLeg", leftLegRot.toNbt());
        }

        if (!DEFAULT_RIGHT_LEG_ROT.equals(rightLegRot))
        {
            nbttagcompound.set("RightLeg", rightLegRot.toNbt());
        }

        return nbttagcompound;
    }

    @Override
    public boolean canTriggerWalking()
    {
        return false;
    }

    /**
     * Left empty so that touching entities have no collision effect on the stand.
     */
    protected void collideWithEntity(Entity entity)
    {
    }

    /**
     * The only effect of overlap is mounting: the stand becomes a passenger of a rideable minecart
     * whose squared distance is at most 0.2, which is about 0.45 blocks.
     */
    protected void pushEntities()
    {
        List<Entity> list = world.getEntitiesInBox(this, getBoundingBox());

        if (list == null || list.isEmpty())
        {
            return;
        }

        for (int i = 0; i < list.size(); ++i)
        {
            Entity entity = list.get(i);

            if ((entity instanceof Minecart) && ((Minecart)entity).getType() == Minecart.Type.RIDEABLE && distanceSq(entity) <= 0.2D)
            {
                entity.addPassenger(this);
            }
        }
    }

    /**
     * Slot i is where the held item would go: 0 by default, 1 to 4 from the armor slot field in
     * reverse order, and 4 for a skull or pumpkin. Slot k is the occupied slot picked by the hit
     * height. Markers refuse, while spectators and the remote side still report the click as
     * handled.
     */
    public boolean interactAt(Player entityhuman, Vec3 hitVec)
    {
        if (isMarker())
        {
            return false;
        }

        if (!world.isRemote && !entityhuman.isSpectator())
        {
            int i = 0;
            ItemStack itemstack = entityhuman.getHeldItem();
            boolean flag = itemstack != null;

            if (flag && (itemstack.getItem() instanceof ItemArmor))
            {
                ItemArmor itemarmor = (ItemArmor)itemstack.getItem();

                if (itemarmor.slot == 3)
                {
                    i = 1;
                }
                else if (itemarmor.slot == 2)
                {
                    i = 2;
                }
                else if (itemarmor.slot == 1)
                {
                    i = 3;
                }
                else if (itemarmor.slot == 0)
                {
                    i = 4;
                }
            }

            if (flag && (itemstack.getItem() == Items.skull || itemstack.getItem() == Item.getItemFromBlock(Blocks.pumpkin)))
            {
                i = 4;
            }

            double d0 = 0.1D;
            double d1 = 0.9D;
            double d2 = 0.4D;
            double d3 = 1.6D;
            {
                int k = 0;
                boolean flag1 = isSmall();
                // Heights are compared on a full-size scale, so a small stand doubles the hit
                // height; for example, y = 0.3 becomes 0.6, which falls in the first band, 0.1 to
                // 0.9.
                double d4 = flag1 ? hitVec.y * 2.0D : hitVec.y;

                // Bands are tried in order 1, 3, 2, 4 and each needs an occupied slot; a normal
                // stand hit at y = 0.3 lands in 0.1 to 0.55 and picks slot 1. With no match, k
                // stays 0.
                if (d4 >= 0.1D && d4 < 0.1D + (flag1 ? 0.8D : 0.45D) && equipment[1] != null)
                {
                    k = 1;
                }
                else if (d4 >= 0.9D + (flag1 ? 0.3D : 0.0D) && d4 < 0.9D + (flag1 ? 1.0D : 0.7D) && equipment[3] != null)
                {
                    k = 3;
                }
                else if (d4 >= 0.4D && d4 < 0.4D + (flag1 ? 1.0D : 0.8D) && equipment[2] != null)
                {
                    k = 2;
                }
                else if (d4 >= 1.6D && equipment[4] != null)
                {
                    k = 4;
                }

                // Taken before the disabled-slot checks, so it reflects the slot chosen by height
                // even if k is redirected below.
                boolean flag2 = equipment[k] != null;

                // If either slot is disabled, k falls back to i. If i itself is disabled, the
                // click ends when slot 0 is also disabled, and otherwise k falls back to 0.
                if ((disabledSlots & 1 << k) != 0 || (disabledSlots & 1 << i) != 0)
                {
                    k = i;

                    if ((disabledSlots & 1 << i) != 0)
                    {
                        if ((disabledSlots & 1) != 0)
                        {
                            return true;
                        }

                        k = 0;
                    }
                }

                // An item meant for the hand slot is not placed when the arms are hidden, but the
                // click still counts as handled.
                if (flag && i == 0 && !shouldShowArms())
                {
                    return true;
                }

                // A held item always goes to its target slot i; an empty hand takes from slot k,
                // and only if that slot had an item.
                if (flag)
                {
                    swapEquipment(entityhuman, i);
                }
                else if (flag2)
                {
                    swapEquipment(entityhuman, k);
                }

                return true;
            }
        }
        else
        {
            return true;
        }
    }

    /**
     * The creative branch places a single copy and leaves the player's stack untouched. A held
     * stack of more than one places one item, and only into an empty slot; holding 5 gives the
     * stand 1 and leaves 4, while an occupied slot leaves both unchanged. Otherwise the stand's
     * item and the held item simply swap places, and either may be null.
     */
    private void swapEquipment(Player entityhuman, int k)
    {
        ItemStack itemstack1 = equipment[k];

        // Bit (slot + 8) forbids taking an item out, bit (slot + 16) forbids putting one in
        if (itemstack1 == null || (disabledSlots & 1 << k + 8) == 0)
        {
            if (itemstack1 != null || (disabledSlots & 1 << k + 16) == 0)
            {
                {
                    int j = entityhuman.inventory.currentItem;
                    ItemStack itemstack = entityhuman.inventory.get(j);

                    if (entityhuman.abilities.isCreativeMode && (itemstack1 == null || itemstack1.getItem() == Item.getItemFromBlock(Blocks.air)) && itemstack != null)
                    {
                        ItemStack itemstack2 = itemstack.copy();
                        itemstack2.stackSize = 1;
                        setEquipment(k, itemstack2);
                    }
                    else if (itemstack != null && itemstack.stackSize > 1)
                    {
                        if (itemstack1 == null)
                        {
                            ItemStack itemstack2 = itemstack.copy();
                            itemstack2.stackSize = 1;
                            setEquipment(k, itemstack2);
                            --itemstack.stackSize;
                        }
                    }
                    else
                    {
                        setEquipment(k, itemstack);
                        entityhuman.inventory.set(j, itemstack1);
                    }
                }
            }
        }
    }

    @Override
    public boolean hurt(DamageSource damagesource, float f)
    {
        // Damage is applied only on the server side; every path returns false, so the caller never
        // sees a normal hit.
        if (world.isRemote)
        {
            return false;
        }

        if (DamageSource.OUT_OF_WORLD.equals(damagesource))
        {
            dieSilently();
            return false;
        }

        if (!isInvulnerable(damagesource) && !savedFlag && !isMarker())
        {
            // Explosions drop the worn items but not the stand item itself.
            if (damagesource.isExplosion())
            {
                dropEquipment();
                dieSilently();
                return false;
            }

            if (DamageSource.IN_FIRE.equals(damagesource))
            {
                // The first fire hit only ignites the stand for 5; each later hit while it is
                // burning removes 0.15 health.
                if (!isOnFire())
                {
                    this.setOnFire(5);
                }
                else
                {
                    damageStand(0.15F);
                }

                return false;
            }

            // Burning costs 4 health, and only while health is above 0.5.
            if (DamageSource.onFire.equals(damagesource) && getHealth() > 0.5F)
            {
                damageStand(4.0F);
                return false;
            }

            // Only arrow and player damage can go on to break the stand; all other types are
            // ignored.
            boolean flag = "arrow".equals(damagesource.getDamageType());
            boolean flag2 = "player".equals(damagesource.getDamageType());

            if (!flag2 && !flag)
            {
                return false;
            }

            // The projectile that hit is removed along with the hit.
            if (damagesource.getSourceEntity() instanceof Projectile)
            {
                damagesource.getSourceEntity().dieSilently();
            }

            if (damagesource.getTrueSource() instanceof Player && !((Player)damagesource.getTrueSource()).abilities.allowEdit)
            {
                return false;
            }

            // Creative hits remove the stand with particles but drop nothing.
            if (damagesource.isCreative())
            {
                spawnBreakParticles();
                dieSilently();
                return false;
            }

            long i = world.getTime();

            // A second player hit within 5 ticks breaks the stand
            if (i - lastHitTime > 5L && !flag)
            {
                lastHitTime = i;
            }
            else
            {
                dropStand();
                spawnBreakParticles();
                dieSilently();
            }

            return false;
        }
        else
        {
            return false;
        }
    }

    /**
     * Takes a squared distance. The limit is four times the average edge length, or 4 when that is
     * NaN or 0, scaled by 64; for the zero-size case, 4 * 64 = 256, so the distance squared must
     * be below 65536.
     */
    public boolean isInRange(double d0)
    {
        double d1 = getBoundingBox().getAverageEdgeLength() * 4.0D;

        if (Double.isNaN(d1) || d1 == 0.0D)
        {
            d1 = 4.0D;
        }

        d1 *= 64.0D;
        return d0 < d1 * d1;
    }

    private void spawnBreakParticles()
    {
        // Spawns only on a server level: 10 plank-dust particles at two thirds of the height,
        // spread by a quarter of the size on each axis, with speed 0.05.
        if (world instanceof ServerLevel)
        {
            ((ServerLevel)world).spawnParticle(ParticleType.BLOCK_DUST, posX, posY + (double)height / 1.5D, posZ, 10, width / 4.0F, height / 4.0F, width / 4.0F, 0.05D, new int[]
                                         {
                                             EntityDrops.getStateId(Blocks.planks.getDefaultState())
                                         });
        }
    }

    /**
     * Removes the stand once health would reach 0.5 or less; for example, 4.4 - 4 = 0.4 removes it
     * and drops the worn items, while 20 - 0.15 sets health to 19.85.
     */
    private void damageStand(float f)
    {
        float f1 = getHealth();
        f1 -= f;

        if (f1 <= 0.5F)
        {
            dropEquipment();
            dieSilently();
        }
        else
        {
            setHealth(f1);
        }
    }

    /**
     * Drops the stand item first and then everything it wears.
     */
    private void dropStand()
    {
        EntityDrops.dropItem(world, new EntityPosition(this), new ItemStack(Items.armorStand));
        dropEquipment();
    }

    /**
     * Drops and clears each slot holding a positive stack size; slots with a stack size of zero or
     * less keep their stack.
     */
    private void dropEquipment()
    {
        for (int i = 0; i < equipment.length; ++i)
        {
            if (equipment[i] != null && equipment[i].stackSize > 0)
            {
                if (equipment[i] != null)
                {
                    EntityDrops.dropItem(world, new EntityPosition(this).getPosition(), equipment[i]);
                }

                equipment[i] = null;
            }
        }
    }

    /**
     * Copies the render yaw and pitch into the previous-rotation fields and reports no eye offset.
     */
    protected float getBaseEyeOffset(float f, float f1)
    {
        prevRotationYaw = renderYaw;
        prevRotationPitch = renderPitch;
        return 0.0F;
    }

    public float getEyeHeight()
    {
        // A small stand's eyes sit at half its height; a full-size stand's sit at 0.9 of it, about
        // 1.78 for a height of 1.975.
        return isSmallSize() ? height * 0.5F : height * 0.9F;
    }

    @Override
    public void move(float f, float f1)
    {
        // With the no-gravity flag set, the stand skips movement entirely.
        if (!hasNoGravity())
        {
            super.move(f, f1);
        }
    }

    @Override
    public void tick()
    {
        super.tick();
        // Pulls each rotation from the watcher so that changes made through the synced data reach
        // the fields.
        Rotations vector3f = dataWatcher.getRotation(11);

        if (!headRot.equals(vector3f))
        {
            setHeadRotation(vector3f);
        }

        Rotations vector3f1 = dataWatcher.getRotation(12);

        if (!bodyRot.equals(vector3f1))
        {
            setBodyRotation(vector3f1);
        }

        Rotations vector3f2 = dataWatcher.getRotation(13);

        if (!leftArmRot.equals(vector3f2))
        {
            setLeftArmRotation(vector3f2);
        }

        Rotations vector3f3 = dataWatcher.getRotation(14);

        if (!rightArmRot.equals(vector3f3))
        {
            setRightArmRotation(vector3f3);
        }

        Rotations vector3f4 = dataWatcher.getRotation(15);

        if (!leftLegRot.equals(vector3f4))
        {
            setLeftLegRotation(vector3f4);
        }

        Rotations vector3f5 = dataWatcher.getRotation(16);

        if (!rightLegRot.equals(vector3f5))
        {
            setRightLegRotation(vector3f5);
        }

        boolean flag = isMarker();

        // Becoming a marker shrinks the box to zero size, and leaving marker state restores the
        // normal 0.5 by 1.975 box. With no change, the method returns before updating the stored
        // state.
        if (!lastMarkerState && flag)
        {
            resizeBox(false);
        }
        else if (lastMarkerState && !flag)
        {
            resizeBox(true);
        }
        else
        {
            return;
        }

        lastMarkerState = flag;
    }

    /**
     * Keeps the current coordinates and applies them again after the size change.
     */
    private void resizeBox(boolean flag)
    {
        double d0 = posX;
        double d1 = posY;
        double d2 = posZ;

        if (flag)
        {
            setSize(0.5F, 1.975F);
        }
        else
        {
            setSize(0.0F, 0.0F);
        }

        setPosition(d0, d1, d2);
    }

    /**
     * Re-applies the invisibility value last stored by setInvisible.
     */
    protected void restoreFlags()
    {
        setInvisible(savedFlag);
    }

    @Override
    public void setInvisible(boolean flag)
    {
        savedFlag = flag;
        super.setInvisible(flag);
    }

    public boolean isSmallSize()
    {
        return isSmall();
    }

    public void onKillCommand()
    {
        dieSilently();
    }

    public boolean isInvisibleFlag()
    {
        return isInvisible();
    }

    /**
     * Each flag setter reads the byte in slot 10, sets its bit with OR or clears it with AND
     * against the bit's complement (here -2 is ~1), and writes the byte back, leaving the other
     * bits untouched.
     */
    private void setSmall(boolean flag)
    {
        byte i = dataWatcher.getByte(10);

        if (flag)
        {
            i = (byte)(i | 1);
        }
        else
        {
            i = (byte)(i & -2);
        }

        dataWatcher.update(10, Byte.valueOf(i));
    }

    public boolean isSmall()
    {
        return (dataWatcher.getByte(10) & 1) != 0;
    }

    private void setNoGravity(boolean flag)
    {
        byte i = dataWatcher.getByte(10);

        if (flag)
        {
            i = (byte)(i | 2);
        }
        else
        {
            i = (byte)(i & -3);
        }

        dataWatcher.update(10, Byte.valueOf(i));
    }

    public boolean hasNoGravity()
    {
        return (dataWatcher.getByte(10) & 2) != 0;
    }

    private void setShowArms(boolean flag)
    {
        byte i = dataWatcher.getByte(10);

        if (flag)
        {
            i = (byte)(i | 4);
        }
        else
        {
            i = (byte)(i & -5);
        }

        dataWatcher.update(10, Byte.valueOf(i));
    }

    public boolean shouldShowArms()
    {
        return (dataWatcher.getByte(10) & 4) != 0;
    }

    private void setNoBasePlate(boolean flag)
    {
        byte i = dataWatcher.getByte(10);

        if (flag)
        {
            i = (byte)(i | 8);
        }
        else
        {
            i = (byte)(i & -9);
        }

        dataWatcher.update(10, Byte.valueOf(i));
    }

    public boolean hasNoBasePlate()
    {
        return (dataWatcher.getByte(10) & 8) != 0;
    }

    private void setMarker(boolean flag)
    {
        byte i = dataWatcher.getByte(10);

        if (flag)
        {
            i = (byte)(i | 16);
        }
        else
        {
            i = (byte)(i & -17);
        }

        dataWatcher.update(10, Byte.valueOf(i));
    }

    public boolean isMarker()
    {
        return (dataWatcher.getByte(10) & 16) != 0;
    }

    /**
     * Each rotation setter keeps the field and its watcher slot, 11 to 16, in step; tick relies on
     * comparing the two.
     */
    public void setHeadRotation(Rotations vector3f)
    {
        headRot = vector3f;
        dataWatcher.update(11, vector3f);
    }

    public void setBodyRotation(Rotations vector3f)
    {
        bodyRot = vector3f;
        dataWatcher.update(12, vector3f);
    }

    public void setLeftArmRotation(Rotations vector3f)
    {
        leftArmRot = vector3f;
        dataWatcher.update(13, vector3f);
    }

    public void setRightArmRotation(Rotations vector3f)
    {
        rightArmRot = vector3f;
        dataWatcher.update(14, vector3f);
    }

    public void setLeftLegRotation(Rotations vector3f)
    {
        leftLegRot = vector3f;
        dataWatcher.update(15, vector3f);
    }

    public void setRightLegRotation(Rotations vector3f)
    {
        rightLegRot = vector3f;
        dataWatcher.update(16, vector3f);
    }

    /**
     * The getters return the field copies that tick refreshes from the watcher.
     */
    public Rotations lastHeadRot()
    {
        return headRot;
    }

    public Rotations lastBodyRot()
    {
        return bodyRot;
    }

    public Rotations lastLeftArmRot()
    {
        return leftArmRot;
    }

    public Rotations lastRightArmRot()
    {
        return rightArmRot;
    }

    public Rotations lastLeftLegRot()
    {
        return leftLegRot;
    }

    public Rotations lastRightLegRot()
    {
        return rightLegRot;
    }

    @Override
    public boolean canBePushed()
    {
        // Markers can be neither pushed nor collided with.
        return super.canBePushed() && !isMarker();
    }
}
