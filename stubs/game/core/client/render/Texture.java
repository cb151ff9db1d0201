// Stand-in for the game's texture: the image at assets/<path> on the classpath, uploaded when
// first drawn with the window open. The client's art is not part of the project, so a missing
// image is a blank (fully transparent) placeholder.
package game.core.client.render;

import game.core.client.gui.Gui;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class Texture {
    private static final Map<String, Integer> uploaded = new HashMap<String, Integer>();
    public final String path;

    public Texture(String path) {
        this.path = path;
    }

    public BufferedImage load() {
        try (InputStream in = Texture.class.getResourceAsStream("/assets/" + path)) {
            if (in != null) {
                return ImageIO.read(in);
            }
        } catch (IOException e) {
            System.err.println("Texture not read: " + path + ": " + e);
        }
        return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
    }

    /** The GL texture, uploaded once per path; -1 while no window is open. */
    public int getId() {
        if (!GlState.active()) {
            return -1;
        }
        Integer id = uploaded.get(path);
        if (id == null) {
            id = TextureUtil.upload(load());
            uploaded.put(path, id);
        }
        return id;
    }

    public void draw(double x, double y, double width, double height, int color) {
        Gui.drawTexture(getId(), x, y, width, height, color);
    }
}
