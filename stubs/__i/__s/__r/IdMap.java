// Stand-in for the game's map keyed by whole-number ids.
package __i.__s.__r;

import java.util.HashMap;

public class IdMap<V> {
    private final HashMap<Integer, V> map = new HashMap<>();

    public V get(int id) {
        return map.get(id);
    }

    public void put(int id, V value) {
        map.put(id, value);
    }

    public void clear() {
        map.clear();
    }
}
