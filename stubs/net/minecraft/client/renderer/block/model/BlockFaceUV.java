// Stand-in for the game's texture square of an element's face: u1, v1, u2, v2 in sixteenths of the sprite (its rotation
// is taken but not kept: the face baker turns no face).
package net.minecraft.client.renderer.block.model;

public class BlockFaceUV {
    public final float[] uvs;

    public BlockFaceUV(float[] uvs, int rotation) {
        this.uvs = uvs;
    }
}
