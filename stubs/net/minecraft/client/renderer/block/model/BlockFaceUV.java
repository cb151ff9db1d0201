// Stand-in for the game's texture square of an element's face: u1, v1, u2, v2 in sixteenths of the sprite.
package net.minecraft.client.renderer.block.model;

public class BlockFaceUV {
    public final float[] uvs;
    public final int rotation;

    public BlockFaceUV(float[] uvs, int rotation) {
        this.uvs = uvs;
        this.rotation = rotation;
    }
}
