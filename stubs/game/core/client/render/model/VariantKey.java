// Stand-in for the game's model location under the mapping's name: the first commit's VariantLocation (a block's
// resource name and the variant of its model: "stone#normal", "fire#alt=false,flip=true,...").
package game.core.client.render.model;

import __i.__s.__o.__c.__h.VariantLocation;
import game.core.util.ResourceLocation;

public class VariantKey extends VariantLocation {
    public VariantKey(ResourceLocation location, String variant) {
        super(location, variant);
    }

    public VariantKey(String path, String variant) {
        super(path, variant);
    }
}
