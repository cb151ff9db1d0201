// Stand-in for the game's world border: the square around its centre (the origin) inside which blocks may be changed.
package game.core.world;

import game.core.util.BlockPos;

public class WorldBorder {
    private final double size = 6.0E7D;

    public double getCenterX() {
        return 0.0D;
    }

    public double getCenterZ() {
        return 0.0D;
    }

    public boolean contains(BlockPos pos) {
        return Math.abs(pos.getX() + 1) < size / 2 && Math.abs(pos.getZ() + 1) < size / 2;
    }
}
