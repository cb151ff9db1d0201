// Stand-in for the leaves' wood type property under the name the conifer tree uses (on Blocks.LEAVES).
package game.engine.block;

import game.core.block.property.EnumProperty;

public class LeavesBlock {
    public static final EnumProperty<WoodBlock.WoodType> LEAVES_BLOCK = EnumProperty.create("wood", WoodBlock.WoodType.class);
}
