// Stand-in: a render chunk's lowest corner (a BlockPos) under the name the chunk compiler uses.
package __i.__s.__r;

public interface ChunkPos {
}
