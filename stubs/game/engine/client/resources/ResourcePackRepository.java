// Stand-in for the game's resource pack repository: an entry for each zip pack that the resource manager reads, with the
// name, description and format of its pack.mcmeta and its icon (pack.png).
package game.engine.client.resources;

import game.core.client.render.DynamicTexture;
import game.core.client.render.TextureManager;
import game.core.util.ResourceLocation;
import game.engine.client.resources.data.PackMetadata;
import game.engine.client.resources.metadata.MetadataSerializer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ResourcePackRepository {
    private static final ResourceLocation UNKNOWN_PACK = new ResourceLocation("textures/misc/unknown_pack.png");
    private final List<Entry> entries = new ArrayList<Entry>();

    public ResourcePackRepository(ResourceManager resources, MetadataSerializer serializer) {
        for (ResourcePack pack : resources.packs) {
            entries.add(new Entry((AbstractResourcePack) pack, serializer));
        }
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public static class Entry {
        private final AbstractResourcePack pack;
        private final PackMetadata metadata;
        private ResourceLocation icon;

        Entry(AbstractResourcePack pack, MetadataSerializer serializer) {
            this.pack = pack;
            PackMetadata read;
            try {
                read = (PackMetadata) pack.getMetadata(serializer, "pack");
            } catch (IOException | RuntimeException e) {
                read = null;
            }
            this.metadata = read;
        }

        public String getName() {
            return pack.getPackName();
        }

        /** The description of pack.mcmeta, or why there is none. */
        public String getDescription() {
            return metadata == null ? "Invalid pack.mcmeta (or missing 'pack' section)" : metadata.getDescription().getFormattedText();
        }

        /** The pack's format; 0 where its pack.mcmeta can't be read. */
        public int getPackFormat() {
            return metadata == null ? 0 : metadata.getPackFormat();
        }

        /** Binds the pack's icon, its pack.png read once; the unknown pack's where it has none. */
        public void bindIcon(TextureManager textures) {
            if (icon == null) {
                icon = UNKNOWN_PACK;
                if (pack.hasResource("pack.png")) {
                    try (InputStream in = pack.openStream("pack.png")) {
                        BufferedImage image = ImageIO.read(in);
                        DynamicTexture texture = new DynamicTexture(image.getWidth(), image.getHeight());
                        texture.image.getGraphics().drawImage(image, 0, 0, null);
                        icon = textures.getDynamicTextureLocation("texturepackicon", texture);
                    } catch (IOException | RuntimeException e) {
                        icon = UNKNOWN_PACK;
                    }
                }
            }
            textures.bindTexture(icon);
        }
    }
}
