/*
 * A five-slot hopper block entity that, on the server, counts down a transfer cooldown and, when
 * it runs out, tries to push one item into the inventory it faces and to pull one item from the
 * inventory, or the loose item entities, in the block space above it. Its slots, the cooldown and
 * an optional custom name are saved to NBT and read back from it. Moves in both directions go
 * through shared static helpers: pushSlot walks the target's slots and insertSlot places or merges
 * a stack one slot at a time. A successful move resets the cooldown to 8 ticks. The static pull
 * helpers take any HopperLike, not only this class.
 */
package game.core.tileentity;

import java.util.List;

import app.game.tileentity.TileEntity;
import client.game.block.BlockChest;
import client.game.item.ItemStack;
import game.core.block.Block;
import game.core.entity.Entity;
import game.core.entity.item.EntityItem;
import game.core.entity.player.InventoryPlayer;
import game.core.entity.player.Player;
import game.core.inventory.Container;
import game.core.inventory.HopperContainer;
import game.core.inventory.Inventory;
import game.core.inventory.SidedInventory;
import game.core.nbt.CompoundTag;
import game.core.nbt.ListTag;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.util.EntityFilters;
import game.core.util.MathUtil;
import game.core.util.Tickable;
import game.core.world.World;
import game.engine.block.PaneBlock;

public class HopperTile extends LockableTile implements HopperLike, Tickable{
	/**
	 * readFromNBT rebuilds this array using getSizeInventory, which returns the current length, so
	 * the size stays five.
	 */
	private ItemStack[] items = new ItemStack[5];
    private String customName;
    /**
     * Ticks left before the next transfer attempt; update decrements it each server tick, and zero
     * or below means a transfer may run. Starting at -1 lets a new hopper try on its first tick.
     */
    private int transferCooldown = -1;

    @Override
    public void readFromNBT(CompoundTag tag) {
        super.readFromNBT(tag);
        ListTag itemList = tag.getTagList("Items", 10);
        // A fresh array drops any earlier contents, so slots missing from the saved list end up
        // null.
        this.items = new ItemStack[this.getSizeInventory()];
        if (tag.hasKey("CustomName", 8)) {
            this.customName = tag.getString("CustomName");
        }
        this.transferCooldown = tag.getInteger("TransferCooldown");
        for (int i = 0; i < itemList.tagCount(); ++i) {
            final CompoundTag itemTag = itemList.getCompoundTagAt(i);
            final int slot = itemTag.getByte("Slot");
            // Slot bytes outside 0..4 are skipped instead of causing an index error.
            if (slot >= 0 && slot < this.items.length) {
                this.items[slot] = ItemStack.loadFromNBT(itemTag);
            }
        }
    }

    @Override
    public void writeToNBT(CompoundTag tag) {
        super.writeToNBT(tag);
        final ListTag itemList = new ListTag();
        // Only non-empty slots are written, each tagged with its index, so gaps between slots
        // survive a save and load.
        for (int i = 0; i < this.items.length; ++i) {
            if (this.items[i] != null) {
                final CompoundTag itemTag = new CompoundTag();
                itemTag.setByte("Slot", (byte)i);
                this.items[i].writeToNBT(itemTag);
                itemList.appendTag(itemTag);
            }
        }
        tag.setTag("Items", itemList);
        tag.setInteger("TransferCooldown", this.transferCooldown);
        if (this.hasCustomName()) {
            tag.setString("CustomName", this.customName);
        }
    }

    @Override
    public void markDirty() {
        super.markDirty();
    }

    @Override
    public int getSizeInventory() {
        return this.items.length;
    }

    @Override
    public ItemStack getStackInSlot(final int index) {
        return this.items[index];
    }

    /**
     * When count covers the whole stack, the stack itself is handed back and the slot is emptied;
     * otherwise split takes count items off. For example, 10 items with count 3 returns 3 and
     * leaves 7. An empty slot gives null.
     */
    @Override
    public ItemStack decrStackSize(final int index, final int count) {
        if (this.items[index] != null) {
            if (this.items[index].stackSize <= count) {
                final ItemStack stack = this.items[index];
                this.items[index] = null;
                return stack;
            }
            final ItemStack stack = this.items[index].split(count);
            if (this.items[index].stackSize == 0) {
                this.items[index] = null;
            }
            return stack;
        }
        else {
            return null;
        }
    }

    public ItemStack removeStackInSlot(final int index) {
        if (this.items[index] != null) {
            final ItemStack stack = this.items[index];
            this.items[index] = null;
            return stack;
        }
        return null;
    }

    @Override
    public void setInventorySlotContents(final int index, final ItemStack stack) {
        this.items[index] = stack;
        if (stack != null && stack.stackSize > this.getInventoryStackLimit()) {
            stack.stackSize = this.getInventoryStackLimit();
        }
    }

    @Override
    public String getName() {
        return this.hasCustomName() ? this.customName : "container.hopper";
    }

    @Override
    public boolean hasCustomName() {
        if (this.customName != null && this.customName.length() > 0) {
            return true;
        }
        return false;
    }

    public void setCustomName(final String name) {
        this.customName = name;
    }

    public int getInventoryStackLimit() {
        return 64;
    }

    /**
     * The player must be within 8 blocks (squared distance 64) of the block centre, and this tile
     * must still be the one at its position.
     */
    public boolean isUsableByPlayer(final Player player) {
        return this.world.getTileEntity(this.pos) == this && player.distanceSq(this.pos.getX() + 0.5, this.pos.getY() + 0.5, this.pos.getZ() + 0.5) <= 64.0;
    }

    public void openInventory(final Player player) {
    }

    public void closeInventory(final Player player) {
    }

    @Override
    public boolean isItemValidForSlot(final int index, final ItemStack stack) {
        return true;
    }

    /**
     * The cooldown is set to 0 before transfer runs, so if nothing moves it stays at 0 and the
     * hopper tries again next tick.
     */
    public void update() {
        if (this.world != null && !this.world.isRemote) {
            --this.transferCooldown;
            if (!this.isOnTransferCooldown()) {
                this.setTransferCooldown(0);
                this.transfer();
            }
        }
    }

    /**
     * Needs no active cooldown and the enabled flag from block metadata. A push is tried before a
     * pull, and the pull still runs after a successful push. If either succeeds, the cooldown
     * becomes 8; if neither does, the cooldown is left as it was.
     */
    public boolean transfer() {
        if (this.world != null && !this.world.isRemote) {
            if (!this.isOnTransferCooldown() && PaneBlock.enabledFromMeta(this.getBlockMetadata())) {
                boolean flag = false;
                if (!this.isEmpty()) {
                    flag = this.pushItems();
                }
                if (!this.isFull()) {
                    // pullItems comes first in the expression, so it runs even when the push
                    // already succeeded.
                    flag = (pullItems(this) || flag);
                }
                if (flag) {
                    this.setTransferCooldown(8);
                    this.markDirty();
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    private boolean isEmpty() {
        for (final ItemStack stack : this.items) {
            if (stack != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Full only when every slot holds a stack at its own maximum size; an empty slot or a partial
     * stack means there is room.
     */
    private boolean isFull() {
        for (final ItemStack stack : this.items) {
            if (stack == null || stack.stackSize != stack.getMaxStackSize()) {
                return false;
            }
        }
        return true;
    }

    // Moves one item from this hopper into the inventory it faces.
    private boolean pushItems() {
        final Inventory inventory = this.getOutputInventory();
        if (inventory == null) {
            return false;
        }
        // The target's face that touches this hopper is the opposite of the hopper's facing; sided
        // targets use it to choose which slots are exposed.
        final Direction facing = PaneBlock.facingFromMeta(this.getBlockMetadata()).getOpposite();
        if (isFullFor(inventory, facing)) {
            return false;
        }
        // Each attempt takes one item from a slot and offers it to the target. If it does not fit,
        // the slot is restored from the copy made beforehand. For example, slot 0 with 5 items
        // drops to 4, and if the target refuses, the slot is reset to 5.
        for (int i = 0; i < this.getSizeInventory(); ++i) {
            if (this.getStackInSlot(i) != null) {
                final ItemStack stack = this.getStackInSlot(i).copy();
                final ItemStack pulled = pushSlot(inventory, this.decrStackSize(i, 1), facing);
                if (pulled == null || pulled.stackSize == 0) {
                    inventory.markDirty();
                    return true;
                }
                this.setInventorySlotContents(i, stack);
            }
        }
        return false;
    }

    /**
     * For a sided target only the slots exposed on that face count; if none are exposed, the loop
     * is skipped and the target counts as full.
     */
    private boolean isFullFor(final Inventory inventory, final Direction facing) {
    	if (inventory instanceof SidedInventory) {
    		SidedInventory sided = (SidedInventory)inventory;
    		int[] slots = sided.getSlotsForFace(facing);
    		for (int i = 0; i < slots.length; i++) {
    			ItemStack stack = sided.getStackInSlot(slots[i]);
    			if (stack == null || stack.stackSize != stack.getMaxStackSize()) {
    				return false;
    			}
    		}
    		return true;
    	}
		int size = inventory.getSizeInventory();
		for (int i = 0; i < size; i++) {
			ItemStack stack = inventory.getStackInSlot(i);
			if (stack == null || stack.stackSize != stack.getMaxStackSize()) {
				return false;
			}
		}
		return true;
    }

    /**
     * With no exposed slots on the face, a sided source counts as empty.
     */
    private static boolean isEmptyFor(final Inventory inventory, final Direction facing) {
    	if (inventory instanceof SidedInventory) {
    		SidedInventory sided = (SidedInventory)inventory;
    		int[] slots = sided.getSlotsForFace(facing);
    		for (int i = 0; i < slots.length; i++) {
    			if (sided.getStackInSlot(slots[i]) != null) {
    				return false;
    			}
    		}
    		return true;
    	}
		int size = inventory.getSizeInventory();
		for (int i = 0; i < size; i++) {
			if (inventory.getStackInSlot(i) != null) {
				return false;
			}
		}
		return true;
    }

    /**
     * The source is the block space directly above. If an inventory is found there, item entities
     * above are never checked, even when that inventory has nothing to give. Sided sources are
     * read through Direction.DEFAULT_SIDE.
     */
    public static boolean pullItems(final HopperLike hopper) {
    	final Inventory inventory = getInventoryFor(hopper);
    	if (inventory != null) {
    		final Direction facing = Direction.DEFAULT_SIDE;
    		if (isEmptyFor(inventory, facing)) {
    			return false;
    		}
    		if (inventory instanceof SidedInventory) {
    			SidedInventory sided = (SidedInventory)inventory;
    			int[] slots = sided.getSlotsForFace(facing);
    			for (int i = 0; i < slots.length; i++) {
    				if (pullSlot(hopper, inventory, slots[i], facing)) {
    					return true;
    				}
    			}
    			return false;
    		}
    		int size = inventory.getSizeInventory();
    		for (int i = 0; i < size; i++) {
    			if (pullSlot(hopper, inventory, i, facing)) {
    				return true;
    			}
    		}
    		return false;
    	}
    	// This only runs when there is no inventory above. The search ends with the first item
    	// entity that fits completely.
    	for (final EntityItem item : getEntitiesAround(hopper.getWorld(), hopper.getXPos(), hopper.getYPos() + 1.0, hopper.getZPos())) {
    		if (pullEntity(hopper, item)) {
    			return true;
    		}
    	}
    	return false;
    }

    /**
     * Works like pushItems in the other direction: one item is removed from the source, offered to
     * the hopper, and on failure the source slot is restored from its copy.
     */
    private static boolean pullSlot(final HopperLike hopper, final Inventory inventory, final int slot, final Direction facing) {
    	ItemStack item = inventory.getStackInSlot(slot);
    	if (item != null && canExtractFromSlot(inventory, item, slot, facing)) {
    		ItemStack copy = item.copy();
    		// A null facing makes pushSlot go through every slot of the hopper.
    		ItemStack other = pushSlot(hopper, inventory.decrStackSize(slot, 1), null);
    		if (other == null || other.stackSize == 0) {
    			inventory.markDirty();
    			return true;
    		}
    		inventory.setInventorySlotContents(slot, copy);
    	}
        return false;
    }

    /**
     * The whole entity stack is offered as a copy. If all of it fits, the entity is removed and
     * true is returned. Otherwise the entity keeps the leftover and false is returned, even if
     * part was taken: for example, 10 items with room for 6 leave the entity holding 4.
     */
    public static boolean pullEntity(final Inventory inventory, final EntityItem entity) {
        boolean flag = false;
        if (entity == null) {
            return false;
        }
        final ItemStack stack = entity.getItem().copy();
        final ItemStack result = pushSlot(inventory, stack, null);
        if (result == null || result.stackSize == 0) {
            flag = true;
            entity.setDead();
        }
        else {
            entity.setItem(result);
        }
        return flag;
    }

    /**
     * Returns what could not be placed, or null when everything was placed. Sided rules apply only
     * when a facing is given. The loop stops as soon as the stack is used up. An empty slot
     * receives the passed stack object itself.
     */
    public static ItemStack pushSlot(final Inventory inventory, final ItemStack stack, final Direction facing) {
    	ItemStack stack_ = stack;
    	if (inventory instanceof SidedInventory && facing != null) {
    		SidedInventory sided = (SidedInventory)inventory;
    		int[] slots = sided.getSlotsForFace(facing);
    		for (int i = 0; i < slots.length && stack_ != null && stack_.stackSize > 0; i++) {
    			stack_ = insertSlot(inventory, stack_, slots[i], facing);
    		}
    	}else {
    		int size = inventory.getSizeInventory();
    		for (int i = 0; i < size && stack_ != null && stack_.stackSize > 0; i++) {
    			stack_ = insertSlot(inventory, stack_, i, facing);
    		}
    	}
    	// A zero-size leftover becomes null, so callers can test for null or zero.
    	if (stack_ != null && stack_.stackSize == 0) {
    		stack_ = null;
    	}
    	return stack_;
    }

    /**
     * The slot must accept the item through isItemValidForSlot, and a sided inventory must also
     * allow insertion from that face.
     */
    private static boolean canInsertIntoSlot(final Inventory inventory, final ItemStack stack, final int slot, final Direction facing) {
    	return !inventory.isItemValidForSlot(slot, stack) ? false : !(inventory instanceof SidedInventory) || ((SidedInventory)inventory).canInsertItem(slot, stack, facing);
    }

    private static boolean canExtractFromSlot(final Inventory inventory, final ItemStack stack, final int slot, final Direction facing) {
        if (inventory instanceof SidedInventory && !((SidedInventory)inventory).canExtractItem(slot, stack, facing)) {
            return false;
        }
        return true;
    }

    /**
     * An empty slot takes the whole stack, and null is returned. A matching stack takes as much as
     * fits under the maximum, and the incoming stack shrinks by that amount. For example, 60
     * existing plus 10 incoming with a maximum of 64 moves 4 and returns 6.
     */
    private static ItemStack insertSlot(final Inventory inventory, ItemStack stack, final int slot, final Direction facing) {
        final ItemStack existing = inventory.getStackInSlot(slot);
        if (canInsertIntoSlot(inventory, stack, slot, facing)) {
            boolean flag = false;
            if (existing == null) {
                inventory.setInventorySlotContents(slot, stack);
                stack = null;
                flag = true;
                
            }else if (canMerge(existing, stack)) {
            	final int space = stack.getMaxStackSize() - existing.stackSize;
                final int moved = Math.min(stack.stackSize, space);
                stack.stackSize -= moved;
                existing.stackSize += moved;
                flag = (moved > 0);
            }
            if (flag) {
                // When the receiving hopper's cooldown is at most 1, it is set to 8, so an item
                // arriving in a hopper about to act waits a full cooldown before moving on.
                if (inventory instanceof HopperTile) {
                    final HopperTile hopperTile = (HopperTile)inventory;
                    if (hopperTile.isOnCooldownSoon()) {
                        hopperTile.setTransferCooldown(8);
                    }
                    inventory.markDirty();
                }
                inventory.markDirty();
            }
        }
        return stack;
    }

    // Inventory in the block this hopper faces.
    private Inventory getOutputInventory() {
        // The target is the block next to this one in the facing direction.
        final Direction facing = PaneBlock.facingFromMeta(this.getBlockMetadata());
        return getInventoryAt(this.getWorld(), this.pos.getX() + facing.getOffsetX(), this.pos.getY() + facing.getOffsetY(), this.pos.getZ() + facing.getOffsetZ());
    }

    public static Inventory getInventoryFor(final HopperLike hopper) {
    	// The hopper's centre plus one block gives the block space directly above.
    	return getInventoryAt(hopper.getWorld(), hopper.getXPos(), hopper.getYPos() + 1.0, hopper.getZPos());
    }

    public static List<EntityItem> getEntitiesAround(final World world, final double x, final double y, final double z) {
        // A one-block box centred on the point, filtered to item entities.
        return world.getEntitiesWithinBox(EntityItem.class, new BoundingBox(x - 0.5, y - 0.5, z - 0.5, x + 0.5, y + 0.5, z + 0.5), EntityFilters.ITEMS);
    }

    // Looks for a block inventory first, then for a random inventory entity in that block space.
    public static Inventory getInventoryAt(final World world, final double x, final double y, final double z) {
        Inventory inventory = null;
        final int blockX = MathUtil.floor(x);
        final int blockY = MathUtil.floor(y);
        final int blockZ = MathUtil.floor(z);
        final BlockPos pos = new BlockPos(blockX, blockY, blockZ);
        final Block block = world.getBlockState(pos).getBlock();
        if (block.hasTileEntity()) {
            final TileEntity tile = world.getTileEntity(pos);
            if (tile instanceof Inventory) {
                inventory = (Inventory)tile;
                // For a chest, the chest block is asked for its inventory instead of using the
                // tile directly.
                if (inventory instanceof ChestTile && block instanceof BlockChest) {
                    inventory = ((BlockChest)block).getLockableInventory(world, pos);
                }
            }
        }
        if (inventory == null) {
            final List<Entity> entities = world.getEntitiesInBoxExcluding((Entity)null, new BoundingBox(x - 0.5, y - 0.5, z - 0.5, x + 0.5, y + 0.5, z + 0.5), EntityFilters.INVENTORIES);
            if (entities.size() > 0) {
                // When several inventory entities overlap the space, the world's random generator
                // picks one.
                inventory = (Inventory)entities.get(world.rand.nextInt(entities.size()));
            }
        }
        return inventory;
    }

    /**
     * Merging needs the same item, the same metadata, an existing stack not above its maximum, and
     * equal tags.
     */
    private static boolean canMerge(final ItemStack first, final ItemStack second) {
        return first.getItem() != second.getItem() ? false
                : first.getMetadata() != second.getMetadata() ? false
                : first.stackSize > first.getMaxStackSize() ? false
                : ItemStack.tagsEqual(first, second);
    }

    /**
     * The centre of the block, used as the hopper's position for lookups above it.
     */
    @Override
    public double getXPos() {
        return this.pos.getX() + 0.5;
    }

    @Override
    public double getYPos() {
        return this.pos.getY() + 0.5;
    }

    @Override
    public double getZPos() {
        return this.pos.getZ() + 0.5;
    }

    public void setTransferCooldown(final int cooldown) {
        this.transferCooldown = cooldown;
    }

    public boolean isOnTransferCooldown() {
        if (this.transferCooldown > 0) {
            return true;
        }
        return false;
    }

    /**
     * True for 0 and negative values as well, so an idle hopper counts as due soon.
     */
    public boolean isOnCooldownSoon() {
        if (this.transferCooldown <= 1) {
            return true;
        }
        return false;
    }

    public String getGuiID() {
        return "minecraft:hopper";
    }

    public Container createContainer(final InventoryPlayer inventoryPlayer, final Player player) {
        return new HopperContainer(inventoryPlayer, this, player);
    }

    /**
     * The hopper has no numeric fields for its container: getField returns 0, setField does
     * nothing and the count is 0.
     */
    @Override
    public int getField(final int id) {
        return 0;
    }

    public void setField(final int id, final int value) {
    }

    public int getFieldCount() {
        return 0;
    }

    /**
     * Empties every slot without calling markDirty.
     */
    public void clear() {
        for (int i = 0; i < this.items.length; ++i) {
            this.items[i] = null;
        }
    }

}
