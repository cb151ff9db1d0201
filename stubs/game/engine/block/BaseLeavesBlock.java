// Stand-in for the leaves' persistent flag under the name the conifer tree uses (on Blocks.LEAVES).
package game.engine.block;

import game.core.block.property.BooleanProperty;

public class BaseLeavesBlock {
    public static final BooleanProperty PERSISTENT_PROPERTY = BooleanProperty.create("persistent");
}
