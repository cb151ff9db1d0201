// Stand-in for the game's Mineshaft generator: placement only (see GridStructure).
package game.core.world.gen.structure;

import java.util.Map;

public class MineshaftGenerator extends GridStructure {
    public MineshaftGenerator() {
        super("Mineshaft", 4, 0, 0);
    }

    public MineshaftGenerator(Map<String, String> options) {
        super("Mineshaft", 4, 0, 0, options);
    }
}
