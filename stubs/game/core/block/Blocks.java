// Stand-in for the game's block constants under the name the forest uses: those of
// client.game.init.Blocks, and the double plants' flower kinds it names without saying which flowers
// they are (Flowers.FLOWER_A..C).
package game.core.block;

import game.core.util.StringSerializable;

public class Blocks extends client.game.init.Blocks {
    public enum Flowers implements StringSerializable {
        FLOWER_A, FLOWER_B, FLOWER_C;

        @Override
        public String getName() {
            return name().toLowerCase();
        }
    }
}
