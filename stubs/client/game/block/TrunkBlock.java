// Stand-in for the log's wood kind property under the name the jungle uses (on Blocks.LOG and Blocks.LEAVES).
package client.game.block;

import game.core.block.property.EnumProperty;

public class TrunkBlock {
    public static final EnumProperty<PlankBlock.Variant> TYPE = EnumProperty.create("type", PlankBlock.Variant.class);
}
