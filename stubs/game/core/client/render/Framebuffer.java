// Stand-in for the game's main framebuffer: the window itself (GL framebuffer 0).
package game.core.client.render;

import game.core.client.GameClient;
import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL11;

public class Framebuffer {
    public void bindFramebuffer(boolean setViewport) {
        if (GlState.active()) {
            EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, 0);
            if (setViewport) {
                GL11.glViewport(0, 0, GameClient.getInstance().displayWidth, GameClient.getInstance().displayHeight);
            }
        }
    }

    public void bind(boolean setViewport) {
        bindFramebuffer(setViewport);
    }

    public void unbindFramebuffer() {
        if (GlState.active()) {
            EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, 0);
        }
    }
}
