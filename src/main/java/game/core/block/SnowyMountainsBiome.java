/*
 * Sets up the snowy mountains biome with a vegetal decoration step, always supplying the snow
 * feature as its decoration.
 */
package game.core.block;

import game.core.world.biome.Biome;

import game.core.block.material.Biomes;
import game.core.block.state.GenerationSettings;
import game.core.feature.Feature;
import game.core.generation.GenerationStep;
import game.core.registry.Features;

import java.util.Random;

public class SnowyMountainsBiome extends Biome {
    public SnowyMountainsBiome() {
        super(Biomes.SNOWY_MOUNTAINS);
        this.addDecorationStep(GenerationStep.VEGETAL_DECORATION);
    }

    @Override
    public Feature getFeature(GenerationSettings world, Random random, int offset) {
        return Features.SNOW_FEATURE;
    }

    @Override
    public int getFeatureCount(Random random) {
        // A fixed count; the random source is ignored.
        return 4;
    }
}
