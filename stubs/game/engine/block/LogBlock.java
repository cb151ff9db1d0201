// Stand-in for the log's wood type property under the name the conifer tree uses (on Blocks.LOG).
package game.engine.block;

import game.core.block.property.EnumProperty;

public class LogBlock {
    public static final EnumProperty<WoodBlock.WoodType> LOG_BLOCK = EnumProperty.create("wood", WoodBlock.WoodType.class);
}
