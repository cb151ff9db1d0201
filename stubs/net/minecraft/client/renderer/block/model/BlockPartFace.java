// Stand-in for the game's face of a model element: the side it is culled with, its tint index, its texture name and
// texture square.
package net.minecraft.client.renderer.block.model;

import game.core.util.Direction;

public class BlockPartFace {
    public final Direction cullFace;
    public final int tintIndex;
    public final String texture;
    public final BlockFaceUV blockFaceUV;

    public BlockPartFace(Direction cullFace, int tintIndex, String texture, BlockFaceUV blockFaceUV) {
        this.cullFace = cullFace;
        this.tintIndex = tintIndex;
        this.texture = texture;
        this.blockFaceUV = blockFaceUV;
    }
}
