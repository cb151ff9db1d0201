// Stand-in for the game's nether portal block. Fire lit inside an obsidian frame turns into a
// portal; the stand-in has no nether, so no portal forms and the fire stays.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;
import game.core.util.BlockPos;
import game.core.world.Level;

public class BlockPortal extends Block {
    public BlockPortal(Material material) {
        super(material);
    }

    /** Tries to make a portal at pos; true when one formed (never, with no nether to lead to). */
    public boolean canSeeSky(Level level, BlockPos pos) {
        return false;
    }
}
