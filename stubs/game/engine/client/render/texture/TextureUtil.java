// Stand-in for the game's texture helpers: an image resource read as ARGB pixels, row by row.
package game.engine.client.render.texture;

import game.core.util.ResourceLocation;
import game.engine.client.resources.ResourceManager;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

/**
 * Reads an image resource as row-major ARGB pixels, throwing IOException for non-images.
 */
public class TextureUtil {
    public static int[] readImageData(ResourceManager manager, ResourceLocation location) throws IOException {
        try (InputStream in = manager.getResource(location)) {
            BufferedImage image = ImageIO.read(in);
            if (image == null) {
                throw new IOException("Not an image: " + location);
            }
            int width = image.getWidth();
            int height = image.getHeight();
            return image.getRGB(0, 0, width, height, new int[width * height], 0, width);
        }
    }
}
