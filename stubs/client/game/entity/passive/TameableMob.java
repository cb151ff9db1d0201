// Stand-in for the game's tameable animal (the wolf is one): a bone tames it to the player who gives
// it (one try in three); its owner's empty-handed right click sits it down or stands it up (sitting, it
// holds still: its sit goal keeps the moving goals off); tamed, it follows its owner (FollowOwnerGoal). It keeps its owner's name and its sitting in its save.
package client.game.entity.passive;

import client.game.entity.ai.FollowOwnerGoal;
import client.game.item.ItemStack;
import game.core.entity.AgeableMob;
import game.core.entity.LivingEntity;
import game.core.entity.player.Player;
import game.core.nbt.CompoundTag;
import game.core.world.World;

public class TameableMob extends client.game.entity.animal.Animal {
    private String ownerName = "";
    private boolean sitting;
    private app.game.item.DyeColor collarColor = app.game.item.DyeColor.RED;

    public TameableMob(World world, String entityName) {
        super(world, entityName, __i.__s.__i.Items.BONE);
        setSize(0.6F, 0.8F);
        goalSelector.addGoal(1, new game.core.entity.ai.Goal() {
            {
                setFlags(5);
            }

            @Override
            public boolean canUse() {
                return sitting;
            }

            @Override
            public void start() {
                getNavigation().stop();
            }
        });
        goalSelector.addGoal(4, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F));
    }

    public boolean isTamed() {
        return !ownerName.isEmpty();
    }

    public void setOwner(Player owner) {
        ownerName = owner == null ? "" : owner.getName();
    }

    /** The owner when it is in the world (null: untamed, or the owner is away). */
    public LivingEntity getOwner() {
        return isTamed() ? worldObj.getPlayerByName(ownerName) : null;
    }

    /** An untamed one turns on whoever hurt it. */
    public boolean isAngry() {
        return !isTamed() && getAttacker() != null;
    }

    /** How far it tilts its head begging (radians); it does not beg in the stand-in. */
    public float getInterestedAngle(float partialTicks) {
        return 0.0F;
    }

    /** How far a part of it turns while shaking off water (radians); it does not shake in the stand-in. */
    public float getShakeAngle(float partialTicks, float offset) {
        return 0.0F;
    }

    /** How high it holds its tail (radians): up when angry, else higher the healthier it is. */
    public float getTailRotation() {
        return isAngry() ? (float) Math.PI / 2.0F : (float) Math.PI / 5.0F + getHealth() / getMaxHealth() * 0.3F;
    }

    public boolean isSitting() {
        return sitting;
    }

    public void setSitting(boolean sitting) {
        this.sitting = sitting;
    }

    @Override
    public boolean interact(Player player) {
        ItemStack held = player.inventory.getCurrentItem();
        if (!isTamed() && held != null && held.getItem() == __i.__s.__i.Items.BONE) {
            if (!player.capabilities.isCreativeMode && --held.stackSize <= 0) {
                player.inventory.setStack(player.inventory.currentItem, null);
            }
            if (rand.nextInt(3) == 0) {
                setOwner(player);
                getNavigation().stop();
                worldObj.sendEntityEvent(this, (byte) 7);
            } else {
                worldObj.sendEntityEvent(this, (byte) 6);
            }
            return true;
        }
        if (isTamed() && held == null && player == getOwner()) {
            sitting = !sitting;
            getNavigation().stop();
            return true;
        }
        return super.interact(player);
    }

    @Override
    public AgeableMob makeChild(AgeableMob other) {
        TameableMob child = new TameableMob(world, entityName);
        child.ownerName = ownerName;
        return child;
    }

    @Override
    public boolean isWolf() {
        return isTamed();
    }

    @Override
    public app.game.item.DyeColor getCollarColor() {
        return collarColor;
    }

    public void setCollarColor(app.game.item.DyeColor color) {
        this.collarColor = color;
    }

    @Override
    public void writeCustomData(CompoundTag data) {
        super.writeCustomData(data);
        data.setString("Owner", ownerName);
        data.putBoolean("Sitting", sitting);
        data.setByte("CollarColor", (byte) collarColor.getDyeDamage());
    }

    @Override
    public void readCustomData(CompoundTag data) {
        super.readCustomData(data);
        ownerName = data.getString("Owner");
        sitting = data.getBoolean("Sitting");
        if (data.hasKey("CollarColor")) {
            collarColor = app.game.item.DyeColor.byDyeDamage(data.getByte("CollarColor"));
        }
    }
}
