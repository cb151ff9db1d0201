// Stand-in for the game's container under the name the screen files use (the base of
// game.core.inventory.Container): it tells its listeners (HandlerListener) of every slot whose stack
// changed since they last heard (detectAndSendChanges), and a new listener of all its stacks.
// The first listener's coming sets what they have heard.
package app.game.screen;

import client.game.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

public abstract class ScreenHandler {
    private final List<HandlerListener> listeners = new ArrayList<>();
    private final List<ItemStack> sent = new ArrayList<>();

    /** Each slot's stack, in slot order. */
    public abstract List<ItemStack> getInventory();

    public void addListener(HandlerListener listener) {
        // The same listener may be added twice here, whereas the game's container throws when a
        // listener is already listening and then also runs detectAndSendChanges.
        listeners.add(listener);
        List<ItemStack> stacks = getInventory();
        while (sent.size() < stacks.size()) {
            ItemStack stack = stacks.get(sent.size());
            sent.add(stack == null ? null : stack.copy());
        }
        listener.onContentsUpdate(this, stacks);
    }

    public void removeListener(HandlerListener listener) {
        listeners.remove(listener);
    }

    public void detectAndSendChanges() {
        List<ItemStack> stacks = getInventory();
        for (int i = 0; i < stacks.size(); i++) {
            ItemStack stack = stacks.get(i);
            ItemStack before = i < sent.size() ? sent.get(i) : null;
            if (i >= sent.size() || !(stack == null ? before == null : before != null && stack.stackSize == before.stackSize && ItemStack.canCombine(stack, before))) {
                ItemStack copy = stack == null ? null : stack.copy();
                if (i < sent.size()) {
                    sent.set(i, copy);
                } else {
                    sent.add(copy);
                }
                for (HandlerListener listener : listeners) {
                    listener.onSlotUpdate(this, i, copy);
                }
            }
        }
    }
}
