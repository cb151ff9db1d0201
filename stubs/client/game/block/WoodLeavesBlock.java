// Stand-in for the leaves' wood type property under the name the sapling uses (on Blocks.LEAVES and LEAVES2).
package client.game.block;

import game.core.block.property.EnumProperty;

public class WoodLeavesBlock {
    public static final EnumProperty<PlanksBlock.WoodType> VARIANT = PlanksBlock.VARIANT;
}
