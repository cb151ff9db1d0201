// Stand-in for the game's texture manager: textures by resource name, made from the file or
// registered in memory or downloaded, bound for drawing.
package game.core.client.render;

import game.core.util.ResourceLocation;

import java.util.HashMap;
import java.util.Map;

public class TextureManager {
    private final Map<ResourceLocation, DynamicTexture> dynamic = new HashMap<ResourceLocation, DynamicTexture>();
    private final Map<String, Integer> counters = new HashMap<String, Integer>();
    private final Map<ResourceLocation, ThreadDownloadImageData> downloaded = new HashMap<ResourceLocation, ThreadDownloadImageData>();
    private final Map<ResourceLocation, AbstractTexture> files = new HashMap<ResourceLocation, AbstractTexture>();

    private final game.core.client.renderer.texture.TextureMap atlas = new game.core.client.renderer.texture.TextureMap();

    /** The blocks' sprite sheet. */
    public game.core.client.renderer.texture.TextureMap getAtlas() {
        return atlas;
    }

    /** Registers the texture under the name and starts its download. */
    public void loadTexture(ResourceLocation location, ThreadDownloadImageData texture) {
        downloaded.put(location, texture);
        texture.loadTexture();
    }

    /** Registers a texture made in the program under the name. */
    public void loadTexture(ResourceLocation location, AbstractTexture texture) {
        files.put(location, texture);
    }

    /** Forgets the texture of the name and frees its GL texture. */
    public void deleteTexture(ResourceLocation location) {
        AbstractTexture texture = files.remove(location);
        if (texture != null && GlState.active()) {
            org.lwjgl.opengl.GL11.glDeleteTextures(texture.getGlTextureId());
        }
    }

    /** The texture of the name: downloaded, or the file's once it has been bound; null when neither. */
    public AbstractTexture getTexture(ResourceLocation location) {
        return downloaded.containsKey(location) ? downloaded.get(location) : files.get(location);
    }

    /** The GL texture of the name: registered in memory, downloaded, or else the file. */
    public int getGlTextureId(ResourceLocation location) {
        DynamicTexture texture = dynamic.get(location);
        if (texture != null) {
            return texture.getGlTextureId();
        }
        ThreadDownloadImageData download = downloaded.get(location);
        AbstractTexture made = files.get(location);
        return download != null ? download.getGlTextureId() : made != null ? made.getGlTextureId() : new Texture(location.getResourcePath()).getId();
    }

    /** Registers the texture under a new name made from the prefix: "background_1", "background_2"... */
    public ResourceLocation getDynamicTextureLocation(String prefix, DynamicTexture texture) {
        int n = counters.merge(prefix, 1, Integer::sum);
        ResourceLocation location = new ResourceLocation("dynamic/" + prefix + "_" + n);
        dynamic.put(location, texture);
        return location;
    }

    /** The item renderer, whose models give the items' sprites on the sheet (under the fireball renderer's name). */
    public game.core.client.render.entity.ItemStackRenderer getRenderer() {
        return game.core.client.GameClient.getInstance().getItemRenderer();
    }

    public void bindTexture(ResourceLocation location) {
        if (!dynamic.containsKey(location) && !downloaded.containsKey(location)) {
            files.computeIfAbsent(location, file -> new AbstractTexture() {
                @Override
                public int getGlTextureId() {
                    return new Texture(file.getResourcePath()).getId();
                }
            });
        }
        GlState.bindTexture(getGlTextureId(location));
    }
}
