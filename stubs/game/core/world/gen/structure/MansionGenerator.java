// Stand-in for the game's Mansion generator: placement only (see StructureGenerator).
package game.core.world.gen.structure;

import java.util.Map;

public class MansionGenerator extends StructureGenerator {
    public MansionGenerator() {
        super("Mansion", 80, 20, 10387319);
    }

    public MansionGenerator(Map<String, String> options) {
        super("Mansion", 80, 20, 10387319, options);
    }
}
