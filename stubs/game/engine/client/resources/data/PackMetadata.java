// Stand-in for the game's "pack" section of pack.mcmeta: the pack's description and format, a content item group
// (the description its info, the format its count).
package game.engine.client.resources.data;

import app.core.model.content.items.ItemGroup;
import game.engine.util.PackDescription;

public class PackMetadata extends ItemGroup implements game.engine.client.resources.metadata.MetadataSection {
    public PackMetadata(PackDescription description, int packFormat) {
        super(description, packFormat);
    }

    public PackDescription getDescription() {
        return (PackDescription) getInfo();
    }

    public int getPackFormat() {
        return getCount();
    }
}
