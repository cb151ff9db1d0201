// Stand-in: the world renderer (ChunkRenderer) as the dynamic lights hand it to their sources' trackers.
package game.common.client.render;

import game.core.world.World;
import game.engine.view.scene.Graph;

public interface SectionUpdate extends Graph {
    World getWorld();
}
