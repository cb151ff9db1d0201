// Stand-in for the game's Village generator: placement only (see StructureGenerator).
package game.core.world.gen.structure;

import java.util.Map;

public class VillageGenerator extends StructureGenerator {
    public VillageGenerator() {
        super("Village", 32, 8, 10387312);
    }

    public VillageGenerator(Map<String, String> options) {
        super("Village", 32, 8, 10387312, options);
    }
}
