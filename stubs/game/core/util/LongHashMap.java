// Stand-in for the game's map keyed by long numbers (packed chunk coordinates), under the name the
// portal finder uses.
package game.core.util;

import java.util.HashMap;
import java.util.Map;

public class LongHashMap {
    private final Map<Long, Object> values = new HashMap<>();

    public boolean containsKey(long key) {
        return values.containsKey(key);
    }

    public Object get(long key) {
        return values.get(key);
    }

    public void put(long key, Object value) {
        values.put(key, value);
    }

    public Object remove(long key) {
        return values.remove(key);
    }

    /** How many keys have a value. */
    public int count() {
        return values.size();
    }
}
