// Stand-in: the game's render state under the name some files use, with its push and pop.
package app.client.render.gl;

import game.core.client.render.GlState;

public class MatrixStack extends GlState {
    public static void push() {
        pushMatrix();
    }

    public static void pop() {
        popMatrix();
    }
}
