// Stand-in for the game's block-state container under its other name (see BlockStateContainer).
package game.core.block.state;

import game.core.block.Block;
import game.core.block.property.Property;

public class StateContainer extends BlockStateContainer {
    public StateContainer(Block block, Property... properties) {
        super(block, properties);
    }
}
