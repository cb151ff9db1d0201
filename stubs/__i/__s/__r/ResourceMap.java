// Stand-in for the game's registry of values by key.
package __i.__s.__r;

import java.util.HashMap;

public class ResourceMap<K, V> extends HashMap<K, V> {
}
