// Stand-in for the game's model bakery: the items' models by model location ("name#inventory"): a block's item is a cube
// with the block's sprite, any other item a flat square with its own sprite, the sprites from the texture atlas; the
// missing model's cube at DEFAULT_KEY. It reads no model files from the resources.
package __i.__s.__o.__c.__h;

import __i.__s.__o.__c.LoadRequest;
import __i.__s.__o.__j.Dispatcher;
import __i.__s.__o.__j.__rn.Environment;
import __i.__s.__r.ResourceMap;
import client.game.item.Item;
import game.common.item.BlockItem;
import game.core.client.renderer.BlockModelShapes;
import game.engine.client.resources.model.ModelManager;
import net.brironor.client.resources.model.SimpleBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ModelBlock;
import org.lwjgl.util.vector.Vector3f;

public class LoadTask {
    public static final VariantLocation DEFAULT_KEY = new VariantLocation("builtin/missing", "missing");
    private static final ItemCameraTransforms BLOCK = new ItemCameraTransforms(
            new ItemCameraTransforms.Transform(new Vector3f(10, -45, 170), new Vector3f(0, 0.09375F, -0.171875F), new Vector3f(0.375F, 0.375F, 0.375F)),
            new ItemCameraTransforms.Transform(new Vector3f(), new Vector3f(0, 0.1875F, 0), new Vector3f(0.25F, 0.25F, 0.25F)));
    private static final ItemCameraTransforms FLAT = new ItemCameraTransforms(
            new ItemCameraTransforms.Transform(new Vector3f(-90, 0, 0), new Vector3f(0, 0.0625F, -0.1875F), new Vector3f(0.55F, 0.55F, 0.55F)),
            new ItemCameraTransforms.Transform(new Vector3f(), new Vector3f(0, 0.125F, 0), new Vector3f(0.5F, 0.5F, 0.5F)));
    private final ResourceMap<VariantLocation, Resource> cache = new ResourceMap<>();

    public LoadTask(LoadRequest request, Environment environment, Dispatcher dispatcher) {
        cache.put(DEFAULT_KEY, BlockModelShapes.cube("missingno"));
        for (Item item : Item.registry) {
            if (item != null) {
                boolean block = item instanceof BlockItem;
                String sprite = (block ? "blocks/" : "items/") + Item.registry.getNameForObject(item).getResourcePath();
                cache.put(ModelManager.location(item), new SimpleBakedModel.Builder(new ModelBlock(false, block, block ? BLOCK : FLAT))
                        .setParticle(environment.getSprite(sprite)).build());
            }
        }
    }

    public ResourceMap<VariantLocation, Resource> getCache() {
        return cache;
    }
}
