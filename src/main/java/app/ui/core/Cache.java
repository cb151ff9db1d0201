package app.ui.core;

import java.util.Map;

/**
 * Values kept by key in the map that the subclass makes, made when the first value is put.
 */
public abstract class Cache<K, V> {
    private Map<K, V> map;

    protected abstract Map<K, V> createMap();

    public void put(K key, V value) {
        if (this.map == null) {
            this.map = createMap();
        }
        this.map.put(key, value);
    }

    public V get(K key) {
        return this.map == null ? null : this.map.get(key);
    }
}
