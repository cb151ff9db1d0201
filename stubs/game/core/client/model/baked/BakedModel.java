// Stand-in for the game's baked item model: a block's item is a cube (drawn in 3D), any other item
// a flat square, with the camera transforms of its kind.
package game.core.client.model.baked;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import org.lwjgl.util.vector.Vector3f;

public class BakedModel {
    private static final ItemCameraTransforms BLOCK = new ItemCameraTransforms(
            new ItemCameraTransforms.Transform(new Vector3f(10, -45, 170), new Vector3f(0, 0.09375F, -0.171875F), new Vector3f(0.375F, 0.375F, 0.375F)),
            new ItemCameraTransforms.Transform(new Vector3f(), new Vector3f(0, 0.1875F, 0), new Vector3f(0.25F, 0.25F, 0.25F)));
    private static final ItemCameraTransforms FLAT = new ItemCameraTransforms(
            new ItemCameraTransforms.Transform(new Vector3f(-90, 0, 0), new Vector3f(0, 0.0625F, -0.1875F), new Vector3f(0.55F, 0.55F, 0.55F)),
            new ItemCameraTransforms.Transform(new Vector3f(), new Vector3f(0, 0.125F, 0), new Vector3f(0.5F, 0.5F, 0.5F)));
    public static final BakedModel CUBE = new BakedModel(true);
    public static final BakedModel SQUARE = new BakedModel(false);
    private final boolean gui3d;

    private BakedModel(boolean gui3d) {
        this.gui3d = gui3d;
    }

    public boolean isGui3d() {
        return gui3d;
    }

    public ItemCameraTransforms getItemCameraTransforms() {
        return gui3d ? BLOCK : FLAT;
    }
}
