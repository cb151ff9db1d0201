// Stand-in: the game's world renderer under the name the chunk grid uses (one object: ChunkRenderer).
package game.engine.client.render;

import game.core.client.renderer.RenderListener;

public abstract class WorldRenderer implements RenderListener, __i.__s.__o.__j.ChunkRenderBuilder, app.engine.runtime.layout.Layout {
}
