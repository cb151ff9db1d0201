// Stand-in for the game's Stronghold generator: placement only (see StructureGenerator).
package game.core.world.gen.structure;

import java.util.Map;

public class StrongholdGenerator extends StructureGenerator {
    public StrongholdGenerator() {
        super("Stronghold", 32, 8, 0);
    }

    public StrongholdGenerator(Map<String, String> options) {
        super("Stronghold", 32, 8, 0, options);
    }
}
