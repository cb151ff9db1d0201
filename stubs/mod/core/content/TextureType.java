// Stand-in: the game's blocks (Blocks) under the fuse entity renderer's name: MAIN is the TNT block.
package mod.core.content;

import client.game.init.Blocks;
import game.core.block.Block;
import game.core.block.state.BlockState;

public enum TextureType {
    MAIN(Blocks.TNT);

    private final Block block;

    TextureType(Block block) {
        this.block = block;
    }

    public BlockState getState() {
        return block.getDefaultState();
    }
}
