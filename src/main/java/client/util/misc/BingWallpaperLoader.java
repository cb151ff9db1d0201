/*
 * Turns a wallpaper URL embedded in the shared RemoteData text into a registered texture. load
 * extracts the URL and derives a texture key from the texture's hash. It then wraps the URL in a
 * download object whose image buffer hands each image back unchanged, registers that object with
 * the texture manager, and returns the key for the caller to bind.
 */
package client.util.misc;

import com.google.gson.Gson;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import game.core.client.MinecraftApplication;
import game.core.client.render.BufferState;
import game.core.client.render.ImageBuffer;
import game.core.client.render.RemoteData;
import game.core.client.render.ThreadDownloadImageData;
import game.core.util.ResourceLocation;
import org.apache.commons.lang3.StringUtils;

import java.awt.image.BufferedImage;
import java.util.HashMap;

public class BingWallpaperLoader  {
    /**
     * Holds the URL from the most recent load call; each call overwrites it.
     */
    public static String imageUrl;

    public static ResourceLocation load() {

        Gson gson = new Gson();
        // Takes the text between the first "TP[" and the next "]"; if those markers are absent the
        // result is null.
        imageUrl = StringUtils.substringBetween(RemoteData.content, "TP[","]");

        final MinecraftProfileTexture customWallpaperTexture = new MinecraftProfileTexture(imageUrl, new HashMap());

        ResourceLocation textureLocation = new ResourceLocation("bingWallPaper/" + customWallpaperTexture.getHash());

        // Pass-through buffer: the downloaded image is used unchanged
        ImageBuffer iTextureObject = new ImageBuffer() {

            BufferState state = new BufferState();

            @Override
            public BufferedImage process(BufferedImage buffered) {
                return buffered;
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }
        };

        ThreadDownloadImageData imageData = new ThreadDownloadImageData(null, customWallpaperTexture.getUrl(), null, iTextureObject);

        MinecraftApplication.getInstance().getTextureManager().loadTexture(textureLocation, imageData);

        return textureLocation;
    }

    public void release() {

    }
}
