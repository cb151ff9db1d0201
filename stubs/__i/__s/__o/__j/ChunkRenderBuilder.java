// Stand-in: the world renderer that render chunks are made for, under the name the chunk compiler uses.
package __i.__s.__o.__j;

public interface ChunkRenderBuilder {
}
