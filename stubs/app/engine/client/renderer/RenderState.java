// Stand-in: the game's render state under the beam renderer's names; the same calls as GlState.
package app.engine.client.renderer;

import game.core.client.render.GlState;

public class RenderState extends GlState {
    public static void pushAttributes() {
        pushState();
    }

    public static void popAttributes() {
        popState();
    }

    public static void enableCullFace() {
        enableCull();
    }

    public static void disableCullFace() {
        disableCull();
    }

    public static void blendFuncSeparate(int src, int dst, int srcAlpha, int dstAlpha) {
        tryBlendFuncSeparate(src, dst, srcAlpha, dstAlpha);
    }
}
