// Stand-in for the game's map keyed by long numbers under the name the client's chunk cache uses: the same
// map as game.core.util.LongHashMap.
package app.game.util;

public class ChunkHashMap extends game.core.util.LongHashMap {
}
