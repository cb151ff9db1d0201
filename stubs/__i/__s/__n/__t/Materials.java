// Stand-in for the game's block material that the cave carver names by a placeholder (IGNORED): a
// material of its own, which no registered block has.
package __i.__s.__n.__t;

import game.core.block.material.Material;

public class Materials {
    public static final Material IGNORED = new Material(false, false, true, false);
}
