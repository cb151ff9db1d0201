// Stand-in for what the game's model manager hands its new models on to: the item model mesher (ChunkCache) over the
// model manager, which takes the new models of the locations it holds.
package __i.__s.__o.__j;

import __i.__s.__o.__c.__h.ResourceLoader;
import game.engine.client.render.ChunkCache;
import game.engine.client.resources.model.ModelManager;

public class Dispatcher extends ChunkCache {
    public Dispatcher(ResourceLoader loader) {
        super((ModelManager) loader);
    }

    public void dispatch() {
        rebuild();
    }
}
