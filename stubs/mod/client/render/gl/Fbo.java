// Stand-in for the game's framebuffer-object helper: the EXT_framebuffer_object calls, made only
// while the window is open and the driver has the extension.
package mod.client.render.gl;

import game.core.client.render.GlState;
import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GLContext;

public class Fbo {
    public static final int FRAMEBUFFER = EXTFramebufferObject.GL_FRAMEBUFFER_EXT;
    public static final int RENDERBUFFER = EXTFramebufferObject.GL_RENDERBUFFER_EXT;
    public static final int COLOR_ATTACHMENT0 = EXTFramebufferObject.GL_COLOR_ATTACHMENT0_EXT;
    public static final int DEPTH_ATTACHMENT = EXTFramebufferObject.GL_DEPTH_ATTACHMENT_EXT;
    public static final int FRAMEBUFFER_COMPLETE = EXTFramebufferObject.GL_FRAMEBUFFER_COMPLETE_EXT;
    public static final int FRAMEBUFFER_INCOMPLETE_ATTACHMENT = EXTFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT_EXT;
    public static final int FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT = EXTFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT_EXT;
    public static final int FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER = EXTFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER_EXT;
    public static final int FRAMEBUFFER_INCOMPLETE_READ_BUFFER = EXTFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_READ_BUFFER_EXT;

    /**
     * The game's helper also falls back to the core and ARB framebuffer calls when the driver has
     * them; this stub uses only the EXT ones.
     */
    public static boolean isSupported() {
        return GlState.active() && GLContext.getCapabilities().GL_EXT_framebuffer_object;
    }

    public static int genFramebuffer() {
        return EXTFramebufferObject.glGenFramebuffersEXT();
    }

    public static int genRenderbuffer() {
        return EXTFramebufferObject.glGenRenderbuffersEXT();
    }

    public static void deleteFramebuffer(int id) {
        EXTFramebufferObject.glDeleteFramebuffersEXT(id);
    }

    public static void deleteRenderbuffer(int id) {
        EXTFramebufferObject.glDeleteRenderbuffersEXT(id);
    }

    public static void bindFramebuffer(int target, int id) {
        EXTFramebufferObject.glBindFramebufferEXT(target, id);
    }

    public static void bindRenderbuffer(int target, int id) {
        EXTFramebufferObject.glBindRenderbufferEXT(target, id);
    }

    public static void framebufferTexture2D(int target, int attachment, int textureTarget, int texture, int level) {
        EXTFramebufferObject.glFramebufferTexture2DEXT(target, attachment, textureTarget, texture, level);
    }

    public static void renderbufferStorage(int target, int format, int width, int height) {
        EXTFramebufferObject.glRenderbufferStorageEXT(target, format, width, height);
    }

    public static void framebufferRenderbuffer(int target, int attachment, int renderbufferTarget, int renderbuffer) {
        EXTFramebufferObject.glFramebufferRenderbufferEXT(target, attachment, renderbufferTarget, renderbuffer);
    }

    public static int checkFramebufferStatus(int target) {
        return EXTFramebufferObject.glCheckFramebufferStatusEXT(target);
    }
}
