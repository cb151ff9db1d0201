// Stand-in for the game's container lock under the name the container tile uses: the first commit's
// LockKey (a key name saved as "Lock"; the empty lock opens to anyone), with the forms the container
// calls (getKey, write, read) and whether a stack opens it.
package app.game.world;

import client.game.item.ItemStack;
import client.game.world.LockKey;
import game.core.nbt.CompoundTag;

public class LockCode extends LockKey {
    public static final LockCode EMPTY = new LockCode("");

    public LockCode(String key) {
        super(key);
    }

    public String getKey() {
        return getName();
    }

    /** Whether the stack (named as the key) opens the lock. */
    public boolean unlocks(ItemStack stack) {
        return isEmpty() || stack != null && stack.hasDisplayName() && getName().equals(stack.getDisplayName());
    }

    public void write(CompoundTag tag) {
        writeTo(tag);
    }

    public static LockCode read(CompoundTag tag) {
        LockKey key = LockKey.readFrom(tag);
        return key.isEmpty() ? EMPTY : new LockCode(key.getName());
    }
}
