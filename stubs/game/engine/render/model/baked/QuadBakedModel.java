// Stand-in: the game's simple baked model under the quad-baking API's name.
package game.engine.render.model.baked;

import game.core.client.renderer.texture.Sprite;
import net.brironor.client.resources.model.SimpleBakedModel;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;

import java.util.List;

/**
 * Passes every argument unchanged to SimpleBakedModel's constructor, adding nothing.
 */
public class QuadBakedModel extends SimpleBakedModel {
    public QuadBakedModel(List<BakedQuad> generalQuads, List<List<BakedQuad>> faceQuads, boolean ambientOcclusion, boolean gui3d, Sprite particle, ItemCameraTransforms cameraTransforms) {
        super(generalQuads, faceQuads, ambientOcclusion, gui3d, particle, cameraTransforms);
    }
}
