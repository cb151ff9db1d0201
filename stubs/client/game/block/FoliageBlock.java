// Stand-in for the leaves' wood kind property under the name the jungle uses: the logs' (TrunkBlock.TYPE).
package client.game.block;

import game.core.block.property.EnumProperty;

public class FoliageBlock {
    public static final EnumProperty<PlankBlock.Variant> TYPE = TrunkBlock.TYPE;
}
