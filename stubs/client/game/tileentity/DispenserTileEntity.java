// Stand-in for the game's dispenser tile entity: nine slots (saved as "Items" with their slot), a
// custom name, and a random filled slot to dispense from; a stack added goes in the first empty slot.
package client.game.tileentity;

import client.game.item.ItemStack;
import game.core.nbt.CompoundTag;
import game.core.nbt.ListTag;
import game.core.tileentity.ContainerTile;

import java.util.Random;

public class DispenserTileEntity extends ContainerTile {
    private static final Random RNG = new Random();
    private String customName;

    public DispenserTileEntity() {
        this("container.dispenser", "minecraft:dispenser");
    }

    protected DispenserTileEntity(String name, String guiId) {
        super(name, 9, guiId);
    }

    /** A random filled slot (each with the same chance), or -1 when all are empty. */
    public int getDispenseSlot() {
        int slot = -1, filled = 0;
        for (int i = 0; i < getSizeInventory(); i++) {
            if (getStackInSlot(i) != null && RNG.nextInt(++filled) == 0) {
                slot = i;
            }
        }
        return slot;
    }

    /** Puts the stack in the first empty slot and gives that slot; -1 when none is empty. */
    public int addItemStack(ItemStack stack) {
        for (int i = 0; i < getSizeInventory(); i++) {
            if (getStackInSlot(i) == null) {
                setInventorySlotContents(i, stack);
                return i;
            }
        }
        return -1;
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        setInventorySlotContents(slot, stack);
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    @Override
    public String getName() {
        return hasCustomName() ? customName : super.getName();
    }

    @Override
    public boolean hasCustomName() {
        return customName != null;
    }

    @Override
    public void readFromNbt(CompoundTag tag) {
        super.readFromNbt(tag);
        ListTag items = tag.getTagList("Items", 10);
        for (int i = 0; i < items.tagCount(); i++) {
            CompoundTag item = items.getCompoundTagAt(i);
            // This method makes no range check on Slot; the game's dispenser skips an entry whose
            // slot is outside its nine.
            setInventorySlotContents(item.getByte("Slot") & 255, ItemStack.loadFromNBT(item));
        }
        customName = tag.hasKey("CustomName") ? tag.getString("CustomName") : null;
    }

    @Override
    public void writeToNbt(CompoundTag tag) {
        super.writeToNbt(tag);
        ListTag items = new ListTag();
        for (int i = 0; i < getSizeInventory(); i++) {
            if (getStackInSlot(i) != null) {
                CompoundTag item = new CompoundTag();
                item.setByte("Slot", (byte) i);
                getStackInSlot(i).writeToNBT(item);
                items.appendTag(item);
            }
        }
        tag.setTag("Items", items);
        if (hasCustomName()) {
            tag.setString("CustomName", customName);
        }
    }
}
