// Stand-in for the game's falling-block base: while fallInstantly is set (a level source
// populating a chunk), such blocks land at once instead of becoming falling entities.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockFalling extends Block {
    public static boolean fallInstantly;

    public BlockFalling(Material material) {
        super(material);
    }
}
