// Stand-in for the game's Monument generator: placement only (see GridStructure), where the chunk's centre
// is of biome 0 (ocean).
package game.core.world.gen.structure;

import java.util.HashMap;
import java.util.Map;

public class OceanMonumentGenerator extends GridStructure {
    public OceanMonumentGenerator() {
        this(new HashMap<>());
    }

    public OceanMonumentGenerator(Map<String, String> options) {
        super("Monument", 32, 5, 10387313, options);
        this.biomeIds = new int[]{0};
    }
}
