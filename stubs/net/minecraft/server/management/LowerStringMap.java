// Stand-in for the game's lower-case string map: a map whose keys are kept lower case, so that
// looking a key up ignores its case.
package net.minecraft.server.management;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This stub does not override remove, so removing is case-sensitive here, while the game's map
 * lower-cases that key too.
 */
public class LowerStringMap<V> extends HashMap<String, V> {
    @Override
    public V put(String key, V value) {
        return super.put(key.toLowerCase(Locale.ROOT), value);
    }

    @Override
    public void putAll(Map<? extends String, ? extends V> map) {
        map.forEach(this::put);
    }

    @Override
    public V get(Object key) {
        return super.get(key.toString().toLowerCase(Locale.ROOT));
    }

    @Override
    public boolean containsKey(Object key) {
        return super.containsKey(key.toString().toLowerCase(Locale.ROOT));
    }
}
