// Stand-in for the game's GL capability checks (window open only).
package game.core.client.render;

import org.lwjgl.opengl.GLContext;

public class GlSupport {
    public static boolean shadersSupported() {
        return GlState.active() && GLContext.getCapabilities().GL_ARB_shader_objects && GLContext.getCapabilities().GL_ARB_fragment_shader;
    }
}
