// Stand-in: the game's block list (client.game.init.Blocks) under the banner renderer's name and field names.
package app.game.registry;

import game.core.block.Block;

public class Blocks extends client.game.init.Blocks {
    public static final Block standingBanner = STANDING_BANNER;
}
