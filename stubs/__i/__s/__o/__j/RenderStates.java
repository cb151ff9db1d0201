// Stand-in: the render state's matrix stack under the name the chunk batcher uses.
package __i.__s.__o.__j;

import game.core.client.render.GlState;

public class RenderStates {
    public static void push() {
        GlState.pushMatrix();
    }

    public static void pop() {
        GlState.popMatrix();
    }
}
