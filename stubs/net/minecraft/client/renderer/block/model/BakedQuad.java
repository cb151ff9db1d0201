// Stand-in for the game's baked quad: four corners (x, y, z within the block, u, v on the sheet) facing one side,
// with the sprite they are textured from.
package net.minecraft.client.renderer.block.model;

import game.core.client.renderer.texture.Sprite;
import game.core.util.Direction;

/**
 * Corners are kept as floats together with the sprite, unlike the game's quad, which packs each
 * corner into ints with a colour.
 */
public class BakedQuad {
    /** Five floats a corner: x, y, z, u, v. */
    protected final float[] vertexData;
    protected final Direction face;
    protected final Sprite sprite;

    public BakedQuad(float[] vertexData, Direction face, Sprite sprite) {
        this.vertexData = vertexData;
        this.face = face;
        this.sprite = sprite;
    }

    /** The full square of the block's side, textured with the whole sprite. */
    public static BakedQuad fullFace(Direction face, Sprite sprite) {
        float[] data = new float[20];
        int axis = face.getFrontOffsetX() != 0 ? 0 : face.getFrontOffsetY() != 0 ? 1 : 2;
        float at = face.getFrontOffsetX() + face.getFrontOffsetY() + face.getFrontOffsetZ() > 0 ? 1 : 0;
        for (int corner = 0; corner < 4; corner++) {
            float u = corner == 1 || corner == 2 ? 1 : 0, v = corner >= 2 ? 1 : 0;
            data[corner * 5] = axis == 0 ? at : u;
            data[corner * 5 + 1] = axis == 1 ? at : axis == 0 ? u : v;
            data[corner * 5 + 2] = axis == 2 ? at : v;
        }
        return new BakedQuad(retexture(data, face, sprite), face, sprite);
    }

    /** The corners with u and v read off the sprite at each corner's place on the face. */
    protected static float[] retexture(float[] source, Direction face, Sprite sprite) {
        float[] data = source.clone();
        int axis = face.getFrontOffsetX() != 0 ? 0 : face.getFrontOffsetY() != 0 ? 1 : 2;
        for (int corner = 0; corner < 4; corner++) {
            float a = data[corner * 5 + (axis == 0 ? 2 : 0)], b = data[corner * 5 + (axis == 1 ? 2 : 1)];
            data[corner * 5 + 3] = sprite.interpU(a * 16.0F);
            data[corner * 5 + 4] = sprite.interpV((1.0F - b) * 16.0F);
        }
        return data;
    }

    public float[] getVertexData() {
        return vertexData;
    }

    public Direction getFace() {
        return face;
    }

    public Sprite getSprite() {
        return sprite;
    }
}
