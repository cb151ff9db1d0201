// Stand-in for the game's Mansion generator: placement only (see GridStructure), where the chunk's centre
// is of biome 29 (roofed_forest).
package game.core.world.gen.structure;

import java.util.HashMap;
import java.util.Map;

public class MansionGenerator extends GridStructure {
    public MansionGenerator() {
        this(new HashMap<>());
    }

    public MansionGenerator(Map<String, String> options) {
        super("Mansion", 80, 20, 10387319, options);
        this.biomeIds = new int[]{29};
    }
}
