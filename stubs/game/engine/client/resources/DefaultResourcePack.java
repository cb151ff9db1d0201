// Stand-in for the game's built-in resource pack: its metadata is pack.mcmeta on the classpath.
package game.engine.client.resources;

import game.core.util.ResourceLocation;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import game.engine.client.resources.metadata.MetadataSerializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class DefaultResourcePack implements ResourcePack {
    @Override
    public Object getMetadata(MetadataSerializer serializer, String section) throws IOException {
        InputStream in = DefaultResourcePack.class.getResourceAsStream("/pack.mcmeta");
        if (in == null) {
            return null;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            return serializer.parseMetadataSection(section, json);
        }
    }

    @Override
    public InputStream getInputStream(ResourceLocation location) throws IOException {
        // The namespace folder is left out, so this reads assets/<path>; the game reads
        // assets/<namespace>/<path> from the classpath.
        InputStream in = DefaultResourcePack.class.getResourceAsStream("/assets/" + location.getResourcePath());
        if (in == null) {
            throw new java.io.FileNotFoundException(location.toString());
        }
        return in;
    }

    @Override
    public boolean resourceExists(ResourceLocation location) {
        return DefaultResourcePack.class.getResource("/assets/" + location.getResourcePath()) != null;
    }

    @Override
    public String getPackName() {
        return "Default";
    }
}
