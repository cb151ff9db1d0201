// Stand-in for the game's animated atlas sprite: the frames of its image (square, stacked from the
// top; mip level 0 only), the one shown, and its place on the sheet; the atlas updates it each tick.
package game.client.core.render.texture;

import game.core.client.render.Texture;
import game.core.client.renderer.texture.Sprite;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public abstract class AnimatedSprite extends Sprite {
    protected final List<int[][]> frames = new ArrayList<>();
    protected int frameIndex;
    protected int width;
    protected int height;
    protected int originX;
    protected int originY;

    protected AnimatedSprite(String name) {
        super(name, 0.0F, 1.0F, 0.0F, 1.0F);
        loadFrames(new Texture("textures/" + name + ".png").load());
    }

    /** Cuts the image into square frames as wide as it is. */
    public void loadFrames(BufferedImage image) {
        frames.clear();
        width = height = image.getWidth();
        for (int top = 0; top + width <= image.getHeight(); top += width) {
            int[] pixels = new int[width * width];
            image.getRGB(0, top, width, width, pixels, 0, width);
            frames.add(new int[][]{pixels});
        }
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public int getFrameCount() {
        return frames.size();
    }

    /** Each tick: picks the frame to show. */
    public abstract void update();
}
