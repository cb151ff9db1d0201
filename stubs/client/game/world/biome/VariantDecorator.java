// Stand-in for a biome's spawn list entry under the name the variant biome uses: one kind of mob, its weight and
// group size.
package client.game.world.biome;

import game.core.world.biome.Biome;

public class VariantDecorator extends Biome.SpawnListEntry {
    public VariantDecorator(Class<?> entityClass, int weight, int minGroupCount, int maxGroupCount) {
        super(entityClass, weight, minGroupCount, maxGroupCount);
    }
}
