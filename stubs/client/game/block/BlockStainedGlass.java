// Stand-in for the game's stained glass: glass (PortalFrameVariantBlock, the glass-like block) in sixteen colours.
package client.game.block;

import game.core.block.PortalFrameVariantBlock;
import game.core.block.material.Material;

public class BlockStainedGlass extends PortalFrameVariantBlock {
    public BlockStainedGlass(Material material) {
        super(material, false);
    }
}
