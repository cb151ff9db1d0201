// Stand-in for the game's mutable block position that the cave carver names by a placeholder
// (Generators.Liquid): a position moved by setPosition.
package __i.__s.__r;

import game.core.util.BlockPos;

public class Generators {
    public static class Liquid extends BlockPos {
        private int x;
        private int y;
        private int z;

        public Liquid() {
            super(0, 0, 0);
        }

        public Liquid setPosition(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        @Override
        public int getX() {
            return x;
        }

        @Override
        public int getY() {
            return y;
        }

        @Override
        public int getZ() {
            return z;
        }
    }
}
