// Stand-in for the game's "no such file in the pack" error.
package game.engine.client.resources;

import java.io.File;
import java.io.FileNotFoundException;

public class ResourcePackFileNotFoundException extends FileNotFoundException {
    public ResourcePackFileNotFoundException(File pack, String path) {
        super(String.format("'%s' in ResourcePack '%s'", path, pack));
    }
}
