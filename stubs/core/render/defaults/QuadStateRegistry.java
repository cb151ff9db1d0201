// Stand-in for the game's air block under the quad list's name: the state of a quad that has none.
package core.render.defaults;

import client.game.init.Blocks;
import game.core.block.state.BlockState;

public class QuadStateRegistry {
    public static final QuadStateRegistry instance = new QuadStateRegistry();

    public BlockState getDefaultState() {
        return Blocks.AIR.getDefaultState();
    }
}
