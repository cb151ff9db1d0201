// Stand-in for the game's biome type under the name the fortress uses for its spawn entries
// (Tier.Entry: a mob kind, its weight and group size).
package __i.__s.__e.__mj;

import game.core.world.biome.Biome;

public class Tier {
    public static class Entry extends Biome.SpawnListEntry {
        public Entry(Class<?> entityClass, int weight, int minGroupCount, int maxGroupCount) {
            super(entityClass, weight, minGroupCount, maxGroupCount);
        }
    }
}
