// Stand-in for the game's mutable block position that the cave carver names by a placeholder
// (Generators.Liquid): the mutable position, moved by setPosition.
package __i.__s.__r;

import game.core.util.BlockPos;

public class Generators {
    public static class Liquid extends BlockPos.MutableBlockPos {
        public Liquid setPosition(int x, int y, int z) {
            setPos(x, y, z);
            return this;
        }
    }
}
