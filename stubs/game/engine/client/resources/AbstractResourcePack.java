// Stand-in for the game's file-based resource pack base: a resource named "path" is the pack's
// entry "assets/minecraft/path"; subclasses open the entries.
package game.engine.client.resources;

import game.core.util.ResourceLocation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public abstract class AbstractResourcePack implements ResourcePack {
    protected final File packFile;

    protected AbstractResourcePack(File packFile) {
        this.packFile = packFile;
    }

    private static String entry(ResourceLocation location) {
        return "assets/minecraft/" + location.getResourcePath();
    }

    @Override
    public InputStream getInputStream(ResourceLocation location) throws IOException {
        return openStream(entry(location));
    }

    @Override
    public boolean resourceExists(ResourceLocation location) {
        return hasResource(entry(location));
    }

    protected abstract InputStream openStream(String path) throws IOException;

    public abstract boolean hasResource(String path);

    public abstract Set<String> getNamespaces();

    protected void warnNotLowercase(String namespace) {
        System.err.println("ResourcePack: ignored non-lowercase namespace: " + namespace + " in " + packFile);
    }

    @Override
    public String getPackName() {
        return packFile.getName();
    }
}
