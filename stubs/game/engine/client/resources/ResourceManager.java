// Stand-in for the game's resource manager: a resource comes from the first zip pack in the game's
// resourcepacks folder (in name order) that holds it, else from the game's own assets (the
// classpath's /assets/), as a ResourceContainer (PackResource). Each reload listener is told when it is registered and on each reload.
package game.engine.client.resources;

import game.core.util.ResourceLocation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResourceManager implements __i.__s.__o.__c.LoadRequest {
    private static final ResourcePack DEFAULT_PACK = new DefaultResourcePack();
    private final File packDir;
    public final List<ResourcePack> packs = new ArrayList<ResourcePack>();
    private final List<ReloadListener> listeners = new ArrayList<ReloadListener>();

    public ResourceManager(File packDir) {
        this.packDir = packDir;
        findPacks();
    }

    private void findPacks() {
        packs.clear();
        // Every zip in the folder is used, in file-name order, and folder packs are skipped; the
        // game uses only the packs chosen on the resource packs screen, folders as well as zips.
        File[] files = packDir.listFiles((dir, name) -> name.endsWith(".zip"));
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                packs.add(new ZipResourcePack(file));
            }
        }
    }

    public InputStream getResource(ResourceLocation location) throws IOException {
        return getResourceContainer(location).getInputStream();
    }

    /** The resource of the first pack that holds it, else of the game's own pack. */
    public ResourceContainer getResourceContainer(ResourceLocation location) throws IOException {
        for (ResourcePack pack : packs) {
            if (pack.resourceExists(location)) {
                return new PackResource(pack, location);
            }
        }
        if (!DEFAULT_PACK.resourceExists(location)) {
            throw new FileNotFoundException(location.toString());
        }
        return new PackResource(DEFAULT_PACK, location);
    }

    /** The game's own asset at the path under assets/, or null where there is none. */
    public InputStream open(String path) {
        return ResourceManager.class.getResourceAsStream("/assets/" + path);
    }

    public void registerReloadListener(ReloadListener listener) {
        listeners.add(listener);
        listener.onReload(this);
    }

    /** Finds the packs again and tells every listener. */
    public void reload() {
        findPacks();
        for (ReloadListener listener : listeners) {
            listener.onReload(this);
        }
    }
}
