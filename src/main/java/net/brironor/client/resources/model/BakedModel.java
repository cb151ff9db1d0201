/*
 * Defines the read-only view of a baked model used for rendering: quads per face and
 * face-independent quads, lighting and GUI flags, a particle sprite and item camera transforms.
 */
package net.brironor.client.resources.model;

import java.util.List;

import __i.__s.__o.__c.__h.Resource;
import game.core.client.renderer.texture.Sprite;
import game.core.util.Direction;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;

public interface BakedModel extends Resource {
    List<BakedQuad> getQuads(Direction side);

    List<BakedQuad> getGeneralQuads();

    boolean isAmbientOcclusion();

    boolean isGui3d();

    boolean isBuiltInRenderer();

    Sprite getParticleTexture();

    ItemCameraTransforms getItemCameraTransforms();
}
