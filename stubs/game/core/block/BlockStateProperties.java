// Stand-in for the game's shared block-state properties (the TNT block's own, under the name that fire reads).
package game.core.block;

import game.core.block.property.BooleanProperty;

public class BlockStateProperties {
    /** Set on TNT that is to go off when primed. */
    public static final BooleanProperty UNSTABLE = MinecartTnt.EXPLODE;
}
