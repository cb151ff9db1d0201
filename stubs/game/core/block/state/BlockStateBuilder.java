// Stand-in for the game's block-state container under its other name (see BlockStateContainer).
package game.core.block.state;

import game.core.block.Block;
import game.core.block.property.Property;

public class BlockStateBuilder extends BlockStateContainer {
    public BlockStateBuilder(Block block, Property... properties) {
        super(block, properties);
    }
}
