// Stand-in for the game's container lock: a key name (saved as "Lock"); the empty lock opens to anyone.
package app.game.world;

import client.game.item.ItemStack;
import game.core.nbt.CompoundTag;

public class LockCode {
    public static final LockCode EMPTY = new LockCode("");
    private final String key;

    public LockCode(String key) {
        this.key = key;
    }

    public boolean isEmpty() {
        return key == null || key.isEmpty();
    }

    public String getKey() {
        return key;
    }

    /** Whether the stack (named as the key) opens the lock. */
    public boolean unlocks(ItemStack stack) {
        return isEmpty() || stack != null && stack.hasDisplayName() && key.equals(stack.getDisplayName());
    }

    public void write(CompoundTag tag) {
        tag.setString("Lock", key);
    }

    public static LockCode read(CompoundTag tag) {
        return tag.hasKey("Lock") ? new LockCode(tag.getString("Lock")) : EMPTY;
    }
}
