// Stand-in: the game's block list (client.game.init.Blocks) under the sign renderer's name and field names.
package game.core.init;

import game.core.block.Block;

public class Blocks extends client.game.init.Blocks {
    public static final Block standingSign = STANDING_SIGN;
}
