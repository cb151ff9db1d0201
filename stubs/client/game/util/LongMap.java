// Stand-in for the game's map keyed by long numbers (chunk coordinates packed in one long).
package client.game.util;

import java.util.HashMap;
import java.util.Map;

public class LongMap {
    private final Map<Long, Object> values = new HashMap<>();

    public Object get(long key) {
        return values.get(key);
    }

    public void put(long key, Object value) {
        values.put(key, value);
    }

    public Object remove(long key) {
        return values.remove(key);
    }
}
