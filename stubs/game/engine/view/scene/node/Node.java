// Stand-in: a render chunk (RenderChunk) as the light tracker reads it: its compiled section, its lowest
// corner, and built again (dirty) before it is drawn next.
package game.engine.view.scene.node;

import game.core.util.BlockPos;

public interface Node {
    Section getSection();

    void setDirty(boolean dirty);

    BlockPos getPos();
}
