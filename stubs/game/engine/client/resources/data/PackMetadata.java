// Stand-in for the game's "pack" section of pack.mcmeta: the pack's description and format.
package game.engine.client.resources.data;

import game.engine.util.PackDescription;

public class PackMetadata implements game.engine.client.resources.metadata.MetadataSection {
    private final PackDescription description;
    private final int packFormat;

    public PackMetadata(PackDescription description, int packFormat) {
        this.description = description;
        this.packFormat = packFormat;
    }

    public PackDescription getDescription() {
        return description;
    }

    public int getPackFormat() {
        return packFormat;
    }
}
