// Stand-in for the game's downloaded-skin hook: the skin image is copied onto a 64 by 64 image.
package game.core.client.render;

import java.awt.image.BufferedImage;

public class ImageBufferDownload implements ImageBuffer {
    @Override
    public BufferedImage process(BufferedImage image) {
        if (image == null) {
            return null;
        }
        BufferedImage skin = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        skin.getGraphics().drawImage(image, 0, 0, null);
        return skin;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
    }
}
