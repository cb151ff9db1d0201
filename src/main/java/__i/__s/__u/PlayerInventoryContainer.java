/*
 * A container for trading with a merchant. It places two input slots and a result slot backed by a
 * CraftingContainer tied to the merchant, followed by the player's 36 inventory slots, and it
 * moves shift-clicked stacks between these regions. Only the merchant's current customer may use
 * it. On close the customer is cleared, and when not on the client side any items still in the two
 * inputs are passed to the player's sendStack.
 */
package __i.__s.__u;

import __i.__s.__e.ServerState;
import client.game.item.ItemStack;
import __i.__s.__z.ScreenHandler;
import game.core.entity.player.Player;
import __i.__s.__z.__mm.PlayerContext;
import app.game.screen.MachineResultSlot;
import game.core.inventory.Inventory;

public class PlayerInventoryContainer extends AbstractContainer {
	private ScreenHandler merchant;
	private CraftingContainer merchantInventory;
	private final ServerState serverState;

	/**
	 * The order of addSlot calls fixes the slot indices that transferSlot relies on.
	 */
	public PlayerInventoryContainer(PlayerContext playerContext, ScreenHandler merchant, ServerState serverState) {
		this.merchant = merchant;
		this.serverState = serverState;
		this.merchantInventory = new CraftingContainer(playerContext.world, merchant);
		addSlot(new Slot(merchantInventory, 0, 36, 53));
		addSlot(new Slot(merchantInventory, 1, 62, 53));
		addSlot(new MachineResultSlot(playerContext.world, merchant, merchantInventory, 2, 120, 53));

		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 9; j++) {
				// The player's inventory indices 9–35 are laid out in rows of 18 pixels; for
				// example, i = 1 and j = 2 gives index 20 at (44, 102).
				addSlot(new Slot(playerContext, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}

		for (int i = 0; i < 9; i++) {
			addSlot(new Slot(playerContext, i, 8 + i * 18, 142));
		}
	}

	public CraftingContainer getMerchantInventory() {
		return merchantInventory;
	}

	@Override
	public void onOpen(ScreenContext screenContext) {
		super.onOpen(screenContext);
	}

	@Override
	public void detectAndSendChanges() {
		super.detectAndSendChanges();
	}

	@Override
	public void onCraftMatrixChanged(Inventory inventory) {
		// The trade for the payment is found again before the base sync runs.
		merchantInventory.resetRecipeAndSlots();
		super.onCraftMatrixChanged(inventory);
	}

	public void setCurrentRecipeIndex(int index) {
		merchantInventory.setCurrentRecipeIndex(index);
	}

	@Override
	public void setProperty(int id, int value) {
	}

	@Override
	public boolean canUse(Player player) {
		// Only the merchant's customer may use it.
		if (merchant.getCustomer() == player) {
			return true;
		} else {
			return false;
		}
	}

	// Slots 0-1 are the crafting inputs, 2 the result, 3-29 the main inventory and 30-38 the hotbar.
	@Override
	public ItemStack transferSlot(Player player, int slotIndex) {
		ItemStack itemWasMoved = null;
		Slot slot = slots.get(slotIndex);
		if (slot != null && slot.hasStack()) {
			ItemStack itemInSlot = slot.getStack();
			itemWasMoved = itemInSlot.copy();
			if (slotIndex == 2) {
				// The result may go into any player slot from 3 up to, but not including, 39.
				if (!insertItem(itemInSlot, 3, 39, true)) {
					return null;
				}

				slot.onQuickTransfer(itemInSlot, itemWasMoved);
			} else if (slotIndex != 0 && slotIndex != 1) {
				if (slotIndex >= 3 && slotIndex < 30) {
					// Stacks from the main inventory go to the hotbar, stacks from the hotbar go
					// to the main inventory, and stacks from the inputs can go anywhere in the
					// player's slots.
					if (!insertItem(itemInSlot, 30, 39, false)) {
						return null;
					}
				} else if (slotIndex >= 30 && slotIndex < 39 && !insertItem(itemInSlot, 3, 30, false)) {
					return null;
				}
			} else if (!insertItem(itemInSlot, 3, 39, false)) {
				return null;
			}

			// An emptied stack clears its slot; otherwise markDirty reports the reduced count.
			if (itemInSlot.stackSize == 0) {
				slot.setStack(null);
			} else {
				slot.markDirty();
			}

			// If no item actually moved, null is returned even though insertItem reported success.
			if (itemInSlot.stackSize == itemWasMoved.stackSize) {
				return null;
			}

			slot.onTake(player, itemInSlot);
		}

		// The return value is the copy taken before the move, not what remains in the slot.
		return itemWasMoved;
	}

	@Override
	public void onContainerClosed(Player player) {
		super.onContainerClosed(player);
		merchant.setCustomer(null);
		super.onContainerClosed(player);
		// Only the two inputs are taken back; the result slot is left alone.
		if (!serverState.clientSide) {
			ItemStack stack = merchantInventory.removeStack(0);
			if (stack != null) {
				player.sendStack(stack, false);
			}

			stack = merchantInventory.removeStack(1);
			if (stack != null) {
				player.sendStack(stack, false);
			}
		}
	}
}
