// Stand-in for the game's synched entity data: values kept by slot id, defined once, then set
// and read (the stand-in has no client to send them to).
package game.core.entity;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
    private final Map<Integer, Object> values = new HashMap<>();

    /**
     * No check on the slot number or the value's type here; the game's watcher refuses an id above
     * 31 or a type it cannot send.
     */
    public void define(int id, Object value) {
        if (values.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        values.put(id, value);
    }

    /** Sets a slot's value (defining the slot when it is not yet). */
    public void set(int id, Object value) {
        values.put(id, value);
    }

    public void update(int id, Object value) {
        updateObject(id, value);
    }

    public byte getByte(int id) {
        return getWatchableObjectByte(id);
    }

    @SuppressWarnings("unchecked")
    public <T> T getRotation(int id) {
        return (T) get(id);
    }

    public Object get(int id) {
        return values.get(id);
    }

    public client.game.item.ItemStack getStack(int id) {
        return (client.game.item.ItemStack) get(id);
    }

    public void addObject(int id, Object value) {
        define(id, value);
    }

    public void updateObject(int id, Object value) {
        if (!values.containsKey(id)) {
            throw new IllegalArgumentException("Undefined id " + id);
        }
        values.put(id, value);
    }

    public int getWatchableObjectInt(int id) {
        return ((Number) get(id)).intValue();
    }

    public byte getWatchableObjectByte(int id) {
        return ((Number) get(id)).byteValue();
    }

    public float getWatchableObjectFloat(int id) {
        return ((Number) get(id)).floatValue();
    }
}
