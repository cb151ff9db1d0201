/*
 * Declares one operation that builds a RenderContext from block access, a render builder, a chunk
 * position and a vertical offset.
 */
package __i.__s.__o.__j.__h;

import __i.__s.__e.BlockAccess;
import __i.__s.__o.__j.ChunkRenderBuilder;
import __i.__s.__r.ChunkPos;

public interface ChunkCompiler
{
    RenderContext compile(BlockAccess blockAccess, ChunkRenderBuilder builder, ChunkPos chunkLoc, int yOffset);
}
