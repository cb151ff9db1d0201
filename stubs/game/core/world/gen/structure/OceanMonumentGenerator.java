// Stand-in for the game's Monument generator: placement only (see StructureGenerator).
package game.core.world.gen.structure;

import java.util.Map;

public class OceanMonumentGenerator extends StructureGenerator {
    public OceanMonumentGenerator() {
        super("Monument", 32, 5, 10387313);
    }

    public OceanMonumentGenerator(Map<String, String> options) {
        super("Monument", 32, 5, 10387313, options);
    }
}
