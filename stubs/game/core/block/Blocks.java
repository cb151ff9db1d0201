// Stand-in for the game's block constants under the name the forest uses: those of
// client.game.init.Blocks, and the double plants' flower kinds it names without saying which flowers
// they are (Flowers.FLOWER_A..C), and the dirt kinds (DirtType).
package game.core.block;

import game.core.util.StringSerializable;

public class Blocks extends client.game.init.Blocks {
    /** The dirt kinds under the taiga's names. */
    public static final class DirtType {
        public static final app.game.block.DirtBlock.Type COARSE = app.game.block.DirtBlock.Type.COARSE_DIRT;
        public static final app.game.block.DirtBlock.Type PODZOL = app.game.block.DirtBlock.Type.PODZOL;
    }

    public enum Flowers implements StringSerializable {
        FLOWER_A, FLOWER_B, FLOWER_C;

        @Override
        public String getName() {
            return name().toLowerCase();
        }
    }
}
