// Stand-in for the game's hook on a downloaded image: it may change the image, and is told when the
// download starts and ends.
package game.core.client.render;

import java.awt.image.BufferedImage;

public interface ImageBuffer {
    BufferedImage process(BufferedImage image);

    void onStart();

    void onEnd();
}
