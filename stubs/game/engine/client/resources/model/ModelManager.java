// Stand-in for the game's model manager: the model loader (ResourceLoader) over its own texture atlas, whose load bakes the
// items' models by model location ("name#inventory") and hands them on to its item model mesher (getDispatcher()). A
// location with no baked model gives the default model, the missing model's cube.
package game.engine.client.resources.model;

import __i.__s.__o.__c.__h.ResourceLoader;
import __i.__s.__o.__c.__h.VariantLocation;
import __i.__s.__o.__j.__rn.Environment;
import client.game.item.Item;
import game.core.client.renderer.texture.Sprite;
import net.brironor.client.resources.model.BakedModel;

public class ModelManager extends ResourceLoader {
    public ModelManager() {
        super(new Environment());
    }

    /** The item's model location: its registry name, variant "inventory". */
    public static VariantLocation location(Item item) {
        return new VariantLocation(Item.registry.getNameForObject(item), "inventory");
    }

    public BakedModel getModel(VariantLocation location) {
        return (BakedModel) lookup(location);
    }

    /** The sprite of that name on the model manager's texture atlas. */
    public Sprite getModel(String sprite) {
        return getEnvironment().getSprite(sprite);
    }

    public BakedModel getDefaultModel() {
        return (BakedModel) getFallback();
    }
}
