// Stand-in for the game's texture that is downloaded on its own thread: loading it starts the
// download of the image at the address (through the image hook); once the image is there, it is
// uploaded when first bound with the window open. Until then, or when there is no address or the
// download fails, it has no image and nothing is drawn.
package game.core.client.render;

import game.core.util.ResourceLocation;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

public class ThreadDownloadImageData extends AbstractTexture {
    private final String imageUrl;
    private final ImageBuffer imageBuffer;
    private volatile BufferedImage image;
    private int id = -1;

    public ThreadDownloadImageData(File cacheFile, String imageUrl, ResourceLocation fallback, ImageBuffer imageBuffer) {
        this.imageUrl = imageUrl;
        this.imageBuffer = imageBuffer;
    }

    public void loadTexture() {
        if (imageUrl == null) {
            return;
        }
        Thread thread = new Thread(() -> {
            imageBuffer.onStart();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection(Proxy.NO_PROXY);
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                try (InputStream in = connection.getInputStream()) {
                    BufferedImage read = ImageIO.read(in);
                    if (read != null) {
                        image = imageBuffer.process(read);
                    }
                }
            } catch (IOException e) {
                System.err.println("Image not downloaded: " + imageUrl + ": " + e);
            } finally {
                imageBuffer.onEnd();
            }
        }, "Texture download");
        thread.setDaemon(true);
        thread.start();
    }

    /** The downloaded image; null until it is there. */
    public BufferedImage getImage() {
        return image;
    }

    /** The GL texture, uploaded once the image is there; -1 before, or while no window is open. */
    public int getGlTextureId() {
        if (id < 0 && image != null) {
            id = TextureUtil.upload(image);
        }
        return id;
    }
}
