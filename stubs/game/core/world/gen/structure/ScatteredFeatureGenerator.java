// Stand-in for the game's Temple generator: placement only (see StructureGenerator).
package game.core.world.gen.structure;

import java.util.Map;

public class ScatteredFeatureGenerator extends StructureGenerator {
    public ScatteredFeatureGenerator() {
        super("Temple", 32, 8, 14357617);
    }

    public ScatteredFeatureGenerator(Map<String, String> options) {
        super("Temple", 32, 8, 14357617, options);
    }
}
