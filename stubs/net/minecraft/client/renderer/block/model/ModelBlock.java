// Stand-in for the game's block model (read from a model file in the game): its ambient occlusion, whether its item
// is drawn in 3D, and its item camera transforms.
package net.minecraft.client.renderer.block.model;

/**
 * Holds no elements, textures or parent, unlike the game's model.
 */
public class ModelBlock {
    private final boolean ambientOcclusion;
    private final boolean gui3d;
    private final ItemCameraTransforms cameraTransforms;

    public ModelBlock(boolean ambientOcclusion, boolean gui3d, ItemCameraTransforms cameraTransforms) {
        this.ambientOcclusion = ambientOcclusion;
        this.gui3d = gui3d;
        this.cameraTransforms = cameraTransforms;
    }

    public boolean isAmbientOcclusion() {
        return ambientOcclusion;
    }

    public boolean isGui3d() {
        return gui3d;
    }

    /** The item camera transforms. */
    public ItemCameraTransforms func_181682_g() {
        return cameraTransforms;
    }
}
