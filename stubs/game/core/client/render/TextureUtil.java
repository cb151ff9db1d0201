// Stand-in for the game's texture upload: turns an image into a GL texture (window open only).
package game.core.client.render;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

/**
 * Uploads an image as a linear-filtered RGBA8 texture, each ARGB pixel repacked as R, G, B, A
 * bytes; genTexture and deleteTexture skip the window check.
 */
public class TextureUtil {
    public static int genTexture() {
        return GL11.glGenTextures();
    }

    public static void deleteTexture(int id) {
        GL11.glDeleteTextures(id);
    }

    /** The new texture's id, or -1 while no window is open. */
    public static int upload(BufferedImage image) {
        if (!GlState.active()) {
            return -1;
        }
        int w = image.getWidth(), h = image.getHeight();
        ByteBuffer pixels = BufferUtils.createByteBuffer(w * h * 4);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int argb = image.getRGB(x, y);
                pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >> 24));
            }
        }
        pixels.flip();
        int id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        return id;
    }
}
