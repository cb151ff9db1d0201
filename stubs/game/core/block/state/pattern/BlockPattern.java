// Stand-in for the game's block patterns: only the found-pattern helper that the portal gives (its top
// left corner at the front, which way it faces, its width and height).
package game.core.block.state.pattern;

import game.core.util.BlockPos;
import game.core.util.Direction;

public class BlockPattern {
    public static class PatternHelper {
        private final BlockPos frontTopLeft;
        private final Direction forwards;
        private final int width;
        private final int height;

        public PatternHelper(BlockPos frontTopLeft, Direction forwards, int width, int height) {
            this.frontTopLeft = frontTopLeft;
            this.forwards = forwards;
            this.width = width;
            this.height = height;
        }

        public BlockPos getFrontTopLeft() {
            return frontTopLeft;
        }

        public Direction getForwards() {
            return forwards;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
