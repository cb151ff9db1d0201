// Stand-in: the world renderer (ChunkRenderer) as the light tracker reads it: its world, and the render
// chunk (Node) of a block position or next to another one.
package game.engine.view.scene;

import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.Level;
import game.engine.view.scene.node.Node;

public interface Graph {
    Level getLevel();

    Node getNode(BlockPos pos);

    Node getNeighbor(Node node, Direction direction);
}
