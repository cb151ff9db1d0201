// Stand-in for the game's texture manager: textures by resource name, made from the file or
// registered in memory, bound for drawing.
package game.core.client.render;

import game.core.util.ResourceLocation;

import java.util.HashMap;
import java.util.Map;

public class TextureManager {
    private final Map<ResourceLocation, DynamicTexture> dynamic = new HashMap<ResourceLocation, DynamicTexture>();
    private final Map<String, Integer> counters = new HashMap<String, Integer>();

    /** Registers the texture under a new name made from the prefix: "background_1", "background_2"... */
    public ResourceLocation getDynamicTextureLocation(String prefix, DynamicTexture texture) {
        int n = counters.merge(prefix, 1, Integer::sum);
        ResourceLocation location = new ResourceLocation("dynamic/" + prefix + "_" + n);
        dynamic.put(location, texture);
        return location;
    }

    public void bindTexture(ResourceLocation location) {
        DynamicTexture texture = dynamic.get(location);
        GlState.bindTexture(texture != null ? texture.getGlTextureId() : new Texture(location.getResourcePath()).getId());
    }
}
