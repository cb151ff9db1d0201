// Stand-in for the game's face baker: the quad of one side of the box from..to (sixteenths of a block), its corners
// textured from the face's square of the sprite (no rotations: the model rotation is always the unrotated one).
package net.minecraft.client.renderer.block.model;

import game.core.client.renderer.texture.Sprite;
import game.core.util.Direction;
import game.engine.render.model.baked.FaceDirection;
import org.lwjgl.util.vector.Vector3f;

public class FaceBakery {
    /**
     * shade and check are ignored, so no corner colour is set, unlike the game's baker, which
     * darkens a face by its side when shade is set.
     */
    public BakedQuad makeBakedQuad(Vector3f from, Vector3f to, BlockPartFace face, Sprite sprite, Direction side,
                                   FaceDirection rotation, BlockPartRotation partRotation, boolean shade, boolean check) {
        float[] min = {from.x / 16.0F, from.y / 16.0F, from.z / 16.0F}, max = {to.x / 16.0F, to.y / 16.0F, to.z / 16.0F};
        int axis = side.getFrontOffsetX() != 0 ? 0 : side.getFrontOffsetY() != 0 ? 1 : 2;
        // The corners go round the face as in BakedQuad.fullFace; the sprite's u runs along z on an x side (else x), its
        // v down y (down z on a y side).
        int first = axis == 0 ? 1 : 0, second = axis == 2 ? 1 : 2, alongU = axis == 0 ? 2 : 0, alongV = axis == 1 ? 2 : 1;
        float[] uvs = face.blockFaceUV.uvs, data = new float[20];
        for (int corner = 0; corner < 4; corner++) {
            float[] at = new float[3];
            at[axis] = side.getFrontOffsetX() + side.getFrontOffsetY() + side.getFrontOffsetZ() > 0 ? max[axis] : min[axis];
            at[first] = corner == 1 || corner == 2 ? max[first] : min[first];
            at[second] = corner >= 2 ? max[second] : min[second];
            System.arraycopy(at, 0, data, corner * 5, 3);
            data[corner * 5 + 3] = sprite.interpU(uvs[0] + (uvs[2] - uvs[0]) * fraction(at, min, max, alongU));
            data[corner * 5 + 4] = sprite.interpV(uvs[1] + (uvs[3] - uvs[1]) * (1.0F - fraction(at, min, max, alongV)));
        }
        return new BakedQuad(data, side, sprite);
    }

    private static float fraction(float[] at, float[] min, float[] max, int i) {
        return max[i] == min[i] ? 0.0F : (at[i] - min[i]) / (max[i] - min[i]);
    }
}
