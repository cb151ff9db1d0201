/*
 * Wraps a lock name that is stored in, and read from, a tag under the "Lock" key.
 */
package client.game.world;

import game.core.nbt.CompoundTag;

public class LockKey {

    public static final LockKey EMPTY = new LockKey("");
    private final String name;

    public LockKey(final String name) {
        this.name = name;
    }

    public boolean isEmpty() {
        // A null name passed to the constructor also counts as empty.
        return this.name == null || this.name.isEmpty();
    }

    public String getName() {
        return this.name;
    }

    public void writeTo(final CompoundTag tag) {
        tag.setString("Lock", this.name);
    }

    public static LockKey readFrom(final CompoundTag tag) {
        // 8 is the string tag type
        if (tag.hasKey("Lock", 8)) {
            final String value = tag.getString("Lock");
            return new LockKey(value);
        }

        // Returns the shared EMPTY instance when the key is missing or is not a string.
        return EMPTY;
    }

}
