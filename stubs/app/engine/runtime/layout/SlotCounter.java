// Stand-in for the game's GL display list allocation: blocks of consecutive list numbers, given back
// (reserve) when a render chunk lets go of its lists. Without a GL context no list is made (0).
package app.engine.runtime.layout;

import game.core.client.render.GlState;
import org.lwjgl.opengl.GL11;

public class SlotCounter {
    public static int allocate(int count) {
        // The game's allocation throws when GL returns 0 for the lists instead of passing the 0
        // on.
        return GlState.active() ? GL11.glGenLists(count) : 0;
    }

    public static void reserve(int first, int count) {
        if (GlState.active() && first > 0) {
            GL11.glDeleteLists(first, count);
        }
    }
}
