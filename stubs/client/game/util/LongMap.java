// Stand-in for the game's map keyed by long numbers under the name the biome cache uses: the same
// map as game.core.util.LongHashMap.
package client.game.util;

public class LongMap extends game.core.util.LongHashMap {
}
