// Stand-in for the game's face of a model element: its texture square (the side it is culled with, its tint index and
// texture name are taken but not kept: the face baker textures the quad from the sprite it is handed).
package net.minecraft.client.renderer.block.model;

import game.core.util.Direction;

public class BlockPartFace {
    public final BlockFaceUV blockFaceUV;

    public BlockPartFace(Direction cullFace, int tintIndex, String texture, BlockFaceUV blockFaceUV) {
        this.blockFaceUV = blockFaceUV;
    }
}
