// Stand-in for what a render chunk tells about the tile entities that it draws always (the world renderer).
package game.core.client.renderer;

import java.util.Set;

public interface RenderListener {
    void addBoundaryFaces(Set removed, Set added);
}
