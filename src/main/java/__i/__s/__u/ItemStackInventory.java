/*
 * A fixed-size array of item stacks that implements Inventory, with a name that getDisplayName
 * shows either as literal text or as a translation key. Listeners are kept in a list that is
 * created on the first addListener call. setStack, takeStack and any insertStack call that changes
 * a slot go through markDirty, which passes this inventory to each listener's onInventoryChanged.
 * insertStack works on a copy of the incoming stack and either merges it into matching stacks,
 * capped per stack, or places it in an empty slot.
 */
package __i.__s.__u;

import client.game.item.ItemStack;
import app.core.text.TextComponent;
import game.common.util.TranslatedMessage;
import game.core.entity.player.Player;
import game.core.inventory.Inventory;
import com.google.common.collect.Lists;

import java.util.List;

public class ItemStackInventory implements Inventory {
	private String name;
	private int size;
	private ItemStack[] stacks;
	/**
	 * Stays null until addListener runs, which is why markDirty checks for null.
	 */
	private List<InventoryListener> listeners;
	private boolean customName;

	public ItemStackInventory(String name, boolean customName, int size) {
		this.name = name;
		this.customName = customName;
		this.size = size;
		// The array length equals size, so getStack's bound on stacks.length and insertStack's
		// loop over size cover the same slots.
		this.stacks = new ItemStack[size];
	}

	public ItemStackInventory(TextComponent translatable, int i) {
		// The component is turned into a plain string and flagged as custom, so getDisplayName
		// wraps it as literal text instead of translating it.
		this(translatable.getString(), true, i);
	}

	public void addListener(InventoryListener listener) {
		if (this.listeners == null) {
			this.listeners = Lists.newArrayList();
		}

		this.listeners.add(listener);
	}

	public void removeListener(InventoryListener listener) {
		this.listeners.remove(listener);
	}

	@Override
	public ItemStack getStack(int i) {
		// An out-of-range index gives null here, while takeStack, setStack and removeStack index
		// the array directly and throw on it.
		return i >= 0 && i < this.stacks.length ? this.stacks[i] : null;
	}

	@Override
	public ItemStack takeStack(int i, int j) {
		if (this.stacks[i] != null) {
			ItemStack taken;
			// When j covers the whole stack, the stored object itself is handed out and the slot
			// is cleared; for example, 10 stored with j = 16 returns that 10-item stack.
			if (this.stacks[i].stackSize <= j) {
				taken = this.stacks[i];
				this.stacks[i] = null;
				this.markDirty();
				return taken;
			} else {
				taken = this.stacks[i].split(j);
				// A split that leaves nothing behind must not leave a zero-size stack in the slot.
				if (this.stacks[i].stackSize == 0) {
					this.stacks[i] = null;
				}

				this.markDirty();
				return taken;
			}
		} else {
			return null;
		}
	}

	public ItemStack insertStack(ItemStack itemStack) {
		// The caller's stack is never changed; the comparison at the end against the original
		// detects whether any merge happened.
		ItemStack remaining = itemStack.copy();

		for (int i = 0; i < this.size; ++i) {
			ItemStack existing = this.getStack(i);
			// Slots are scanned in order, so the first empty slot takes the whole remainder, even
			// if a later slot holds a stack that could be merged.
			if (existing == null) {
				this.setStack(i, remaining);
				this.markDirty();
				return null;
			}

			if (ItemStack.canCombine(existing, remaining)) {
				// The cap is the lower of 64 and the item's own maximum; with 60 stored and 10
				// incoming, k = min(10, 4) = 4, leaving 64 stored, 6 remaining, and the scan
				// continues.
				int j = Math.min(this.getMaxCountPerStack(), existing.getMaxCount());
				int k = Math.min(remaining.stackSize, j - existing.stackSize);
				if (k > 0) {
					existing.stackSize += k;
					remaining.stackSize -= k;
					if (remaining.stackSize <= 0) {
						this.markDirty();
						return null;
					}
				}
			}
		}

		if (remaining.stackSize != itemStack.stackSize) {
			this.markDirty();
		}

		// Whatever could not be placed is returned as the copy, never as the caller's object.
		return remaining;
	}

	@Override
	public ItemStack removeStack(int i) {
		if (this.stacks[i] != null) {
			ItemStack removed = this.stacks[i];
			this.stacks[i] = null;
			return removed;
		} else {
			return null;
		}
	}

	@Override
	public void setStack(int i, ItemStack itemStack) {
		this.stacks[i] = itemStack;
		// The passed stack itself is cut down to 64, without regard to the item's own maximum.
		if (itemStack != null && itemStack.stackSize > this.getMaxCountPerStack()) {
			itemStack.stackSize = this.getMaxCountPerStack();
		}

		this.markDirty();
	}

	@Override
	public int getSize() {
		return this.size;
	}

	public String getName() {
		return this.name;
	}

	public boolean hasCustomName() {
		return this.customName;
	}

	public void setCustomName(String string) {
		this.customName = true;
		this.name = string;
	}

	public TextComponent getDisplayName() {
		return (TextComponent)(this.hasCustomName() ? new TextComponent(this.getName()) : new TranslatedMessage(this.getName(), new Object[0]));
	}

	@Override
	public int getMaxCountPerStack() {
		return 64;
	}

	@Override
	public void markDirty() {
		if (this.listeners != null) {
			for (int i = 0; i < this.listeners.size(); ++i) {
				this.listeners.get(i).onInventoryChanged(this);
			}
		}
	}

	@Override
	public boolean canPlayerUse(Player playerEntity) {
		return true;
	}

	@Override
	public void onOpen(Player player) {
	}

	@Override
	public void onClose(Player player) {
	}

	@Override
	public boolean isValid(int i, ItemStack itemStack) {
		return true;
	}

	@Override
	public int getProperty(int i) {
		return 0;
	}

	@Override
	public void setProperty(int i, int j) {
	}

	@Override
	public int getPropertyCount() {
		return 0;
	}

	@Override
	public void clear() {
		for (int i = 0; i < this.stacks.length; ++i) {
			this.stacks[i] = null;
		}

	}
}
