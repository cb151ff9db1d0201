// Stand-in for the game's layered texture: a base image with each layer's mask laid over it in
// its dye colour (the mask's red channel gives the layer's cover), made once and uploaded when bound.
package app.game.client.renderer.texture;

import app.game.item.DyeColor;
import game.core.client.render.AbstractTexture;
import game.core.client.render.Texture;
import game.core.client.render.TextureUtil;
import game.core.util.ResourceLocation;

import java.awt.image.BufferedImage;
import java.util.List;

public class LayeredColorMaskTexture extends AbstractTexture {
    private final ResourceLocation base;
    private final List<String> layers;
    private final List<DyeColor> colors;
    private BufferedImage image;
    private int id = -1;

    public LayeredColorMaskTexture(ResourceLocation base, List<String> layers, List<DyeColor> colors) {
        this.base = base;
        this.layers = layers;
        this.colors = colors;
    }

    /** The base with the layers laid over it, layer i in colour i. */
    public BufferedImage getImage() {
        if (image == null) {
            BufferedImage from = new Texture(base.getResourcePath()).load();
            image = new BufferedImage(from.getWidth(), from.getHeight(), BufferedImage.TYPE_INT_ARGB);
            image.getGraphics().drawImage(from, 0, 0, null);
            for (int i = 0; i < layers.size() && i < colors.size(); i++) {
                BufferedImage mask = new Texture(layers.get(i)).load();
                float[] rgb = colors.get(i).getRgb();
                for (int x = 0; x < image.getWidth() && x < mask.getWidth(); x++) {
                    for (int y = 0; y < image.getHeight() && y < mask.getHeight(); y++) {
                        float cover = (mask.getRGB(x, y) >> 16 & 255) / 255.0F * (mask.getRGB(x, y) >>> 24) / 255.0F;
                        int under = image.getRGB(x, y);
                        int r = (int) ((under >> 16 & 255) * (1 - cover) + rgb[0] * 255 * cover);
                        int g = (int) ((under >> 8 & 255) * (1 - cover) + rgb[1] * 255 * cover);
                        int b = (int) ((under & 255) * (1 - cover) + rgb[2] * 255 * cover);
                        image.setRGB(x, y, under & 0xFF000000 | r << 16 | g << 8 | b);
                    }
                }
            }
        }
        return image;
    }

    @Override
    public int getGlTextureId() {
        if (id < 0) {
            id = TextureUtil.upload(getImage());
        }
        return id;
    }
}
