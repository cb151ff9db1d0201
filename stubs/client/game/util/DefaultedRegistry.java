// Stand-in for the game's registry that answers a default value for a key it does not hold.
package client.game.util;

import java.util.HashMap;
import java.util.Map;

public class DefaultedRegistry<K, V> {
    private final Map<K, V> values = new HashMap<>();
    private final V defaultValue;

    public DefaultedRegistry(V defaultValue) {
        this.defaultValue = defaultValue;
    }

    public V getObject(K key) {
        return values.getOrDefault(key, defaultValue);
    }

    public void putObject(K key, V value) {
        values.put(key, value);
    }
}
