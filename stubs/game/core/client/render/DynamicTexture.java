// Stand-in for the game's texture made in memory: a blank image of the given size, uploaded when
// first bound with the window open.
package game.core.client.render;

import java.awt.image.BufferedImage;

public class DynamicTexture {
    public final BufferedImage image;
    private int id = -1;

    public DynamicTexture(int width, int height) {
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public int getGlTextureId() {
        if (id < 0) {
            id = TextureUtil.upload(image);
        }
        return id;
    }
}
