// Stand-in for the game's chunk coordinates under the name the client's chunk cache uses: the first commit's
// ChunkPos, with its packing of x and z into one key (toKey).
package app.game.world;

import client.game.world.ChunkPos;

public class ChunkCoordPair extends ChunkPos {
    public ChunkCoordPair(int x, int z) {
        super(x, z);
    }

    public static long toKey(int x, int z) {
        return pack(x, z);
    }
}
