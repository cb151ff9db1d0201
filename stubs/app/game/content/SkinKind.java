// Stand-in: the chest blocks that the item-form renderer tells apart, under its names (the ender chest, the trapped chest).
package app.game.content;

import client.game.init.Blocks;
import game.core.block.Block;

public final class SkinKind {
    public static final Block DEFAULT = Blocks.ENDER_CHEST;
    public static final Block ALTERNATE = Blocks.TRAPPED_CHEST;
}
