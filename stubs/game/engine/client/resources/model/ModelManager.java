// Stand-in for the game's model manager: the items' baked models by model location ("name#inventory"), baked again at each
// world load once the items are registered: a block's item is a cube with the block's sprite, any other item a flat square
// with its own sprite. A location with no baked model has none (null); the default model is the missing model's cube.
package game.engine.client.resources.model;

import __i.__s.__o.__c.__h.VariantLocation;
import client.game.item.Item;
import game.common.item.BlockItem;
import game.core.client.renderer.BlockModelShapes;
import game.core.client.renderer.texture.Sprite;
import net.brironor.client.resources.model.BakedModel;
import net.brironor.client.resources.model.SimpleBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ModelBlock;
import org.lwjgl.util.vector.Vector3f;

import java.util.HashMap;
import java.util.Map;

public class ModelManager {
    private static final ItemCameraTransforms BLOCK = new ItemCameraTransforms(
            new ItemCameraTransforms.Transform(new Vector3f(10, -45, 170), new Vector3f(0, 0.09375F, -0.171875F), new Vector3f(0.375F, 0.375F, 0.375F)),
            new ItemCameraTransforms.Transform(new Vector3f(), new Vector3f(0, 0.1875F, 0), new Vector3f(0.25F, 0.25F, 0.25F)));
    private static final ItemCameraTransforms FLAT = new ItemCameraTransforms(
            new ItemCameraTransforms.Transform(new Vector3f(-90, 0, 0), new Vector3f(0, 0.0625F, -0.1875F), new Vector3f(0.55F, 0.55F, 0.55F)),
            new ItemCameraTransforms.Transform(new Vector3f(), new Vector3f(0, 0.125F, 0), new Vector3f(0.5F, 0.5F, 0.5F)));
    private final Map<VariantLocation, BakedModel> models = new HashMap<>();
    private final BakedModel defaultModel = BlockModelShapes.cube("missingno");

    /** The item's model location: its registry name, variant "inventory". */
    public static VariantLocation location(Item item) {
        return new VariantLocation(Item.registry.getNameForObject(item), "inventory");
    }

    public void bakeItemModels() {
        models.clear();
        for (Item item : Item.registry) {
            if (item != null) {
                boolean block = item instanceof BlockItem;
                String sprite = (block ? "blocks/" : "items/") + Item.registry.getNameForObject(item).getResourcePath();
                models.put(location(item), new SimpleBakedModel.Builder(new ModelBlock(false, block, block ? BLOCK : FLAT))
                        .setParticle(new Sprite(sprite, 0.0F, 1.0F, 0.0F, 1.0F)).build());
            }
        }
    }

    public BakedModel getModel(VariantLocation location) {
        return models.get(location);
    }

    public BakedModel getDefaultModel() {
        return defaultModel;
    }
}
