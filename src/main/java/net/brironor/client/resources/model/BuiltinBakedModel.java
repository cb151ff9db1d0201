/*
 * Stands in for models drawn by a built-in renderer: it carries only camera transforms, reports
 * built-in and GUI 3D as true, and has no quads or particle sprite.
 */
package net.brironor.client.resources.model;

import java.util.List;

import game.core.client.renderer.texture.Sprite;
import game.core.util.Direction;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;

public class BuiltinBakedModel implements BakedModel {
    private ItemCameraTransforms cameraTransforms;

    public BuiltinBakedModel(ItemCameraTransforms cameraTransforms) {
        this.cameraTransforms = cameraTransforms;
    }

    @Override
    public List<BakedQuad> getQuads(Direction side) {
        // Returns null rather than an empty list for every side; the true isBuiltInRenderer flag
        // is what marks this model as having no quads.
        return null;
    }

    @Override
    public List<BakedQuad> getGeneralQuads() {
        return null;
    }

    @Override
    public boolean isAmbientOcclusion() {
        return false;
    }

    @Override
    public boolean isGui3d() {
        return true;
    }

    @Override
    public boolean isBuiltInRenderer() {
        return true;
    }

    @Override
    public Sprite getParticleTexture() {
        return null;
    }

    @Override
    public ItemCameraTransforms getItemCameraTransforms() {
        return this.cameraTransforms;
    }
}
