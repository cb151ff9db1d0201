// Stand-in for the game's block constants under the ground navigator's names: EMPTY is air, BOUNDARY the barrier.
package game.core.registry;

import game.core.block.Block;

public class Blocks extends BlockRegistry {
    public static final Block EMPTY = AIR;
    public static final Block BOUNDARY = BARRIER;
}
