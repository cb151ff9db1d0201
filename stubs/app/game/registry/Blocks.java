// Stand-in: the game's block list (client.game.init.Blocks) under the banner renderer's and the golem's flower layer's names.
package app.game.registry;

import game.core.block.Block;

public class Blocks extends client.game.init.Blocks {
    public static final Block standingBanner = STANDING_BANNER;
    /** The poppy (red_flower's first kind) that the iron golem holds out. */
    public static final Block displayBlock = RED_FLOWER;
}
