// Stand-in for the game's container minecart: a minecart (the cart stand-in) holding an inventory of
// its kind's size. Each tick its mover moves it (along a rail, or falling off one), a rail under it
// tells it whether it is powered (onRedstoneChange); broken (die), it drops its contents; its
// stacks are kept in its save.
package game.core.entity.misc;

import client.game.block.RailBlock;
import client.game.entity.vehicle.Minecart;
import client.game.item.ItemStack;
import game.core.entity.minecart.MinecartVisitor;
import game.core.entity.minecart.RailAccessor;
import game.core.inventory.Inventory;
import game.core.movement.MinecartMover;
import game.core.movement.Mover;
import game.core.nbt.CompoundTag;
import game.core.nbt.ListTag;
import game.core.util.BlockPos;
import game.core.util.DamageSource;
import game.core.world.Level;
import game.core.world.World;

public abstract class AbstractMinecart extends Minecart implements Inventory {
    private ItemStack[] items;

    public AbstractMinecart(Level level) {
        this(level, 0.0D, 0.0D, 0.0D);
    }

    public AbstractMinecart(Level level, double x, double y, double z) {
        super((World) level, x, y, z, null);
    }

    public abstract int getContainerSize();

    private ItemStack[] items() {
        if (items == null) {
            items = new ItemStack[getContainerSize()];
        }
        return items;
    }

    /** The rail under the cart's feet (or in its block), null when none. */
    public BlockPos getRailPos() {
        BlockPos pos = new BlockPos(this);
        if (RailBlock.isRail(worldObj.getBlockState(pos))) {
            return pos;
        }
        return RailBlock.isRail(worldObj.getBlockState(pos.down())) ? pos.down() : null;
    }

    public boolean isOnRail() {
        return getRailPos() != null;
    }

    public void onRedstoneChange(int x, int y, int z, boolean powered) {
    }

    /** Shows the cart to a visitor; true when it was shown. */
    public boolean acceptVisitor(MinecartVisitor visitor) {
        visitor.visit(this);
        return true;
    }

    public Mover createMover(RailAccessor rails, MinecartVisitor visitor) {
        return new MinecartMover(rails, this, visitor);
    }

    @Override
    public void tick() {
        BlockPos rail = getRailPos();
        if (rail != null) {
            onRedstoneChange(rail.getX(), rail.getY(), rail.getZ(), worldObj.isBlockPowered(rail));
        }
        createMover(pos -> worldObj.getBlockState(pos), null).move();
    }

    public void die(DamageSource source) {
        setDead();
        for (ItemStack stack : items()) {
            if (stack != null) {
                entityDropItem(stack, 0.0F);
            }
        }
    }

    /**
     * Any hit breaks the cart here, whatever the amount or source. The game's minecart instead
     * adds up damage and breaks only once that passes a threshold, or at once for a creative
     * player.
     */
    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        die(source);
        return true;
    }

    /** Drops a stack of count at the cart's feet (raised by offset). */
    public void spawnAtLocation(ItemStack stack, int count, float offset) {
        stack.stackSize = count;
        entityDropItem(stack, offset);
    }

    public void setChanged() {
        markDirty();
    }

    @Override
    public int getSizeInventory() {
        return getContainerSize();
    }

    @Override
    public ItemStack getStackInSlot(int index) {
        return items()[index];
    }

    @Override
    public ItemStack decrStackSize(int index, int count) {
        ItemStack stack = items()[index];
        if (stack == null) {
            return null;
        }
        if (stack.stackSize <= count) {
            items()[index] = null;
            return stack;
        }
        ItemStack taken = stack.copy();
        taken.stackSize = count;
        stack.stackSize -= count;
        return taken;
    }

    @Override
    public void setInventorySlotContents(int index, ItemStack stack) {
        items()[index] = stack;
    }

    @Override
    public void markDirty() {
    }

    @Override
    public boolean isItemValidForSlot(int index, ItemStack stack) {
        return true;
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        ListTag list = new ListTag();
        for (int i = 0; i < items().length; i++) {
            if (items()[i] != null) {
                CompoundTag slot = items()[i].writeToNBT(new CompoundTag());
                slot.setByte("Slot", (byte) i);
                list.appendTag(slot);
            }
        }
        tag.setTag("Items", list);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        ListTag list = tag.getTagList("Items", 10);
        items = new ItemStack[getContainerSize()];
        for (int i = 0; i < list.tagCount(); i++) {
            CompoundTag slot = list.getCompoundTagAt(i);
            // A slot byte at or past the container size throws here. The game's container minecart
            // skips such an entry and loads the rest.
            items[slot.getByte("Slot") & 255] = ItemStack.loadFromNBT(slot);
        }
    }
}
