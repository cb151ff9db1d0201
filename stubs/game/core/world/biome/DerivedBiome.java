// Stand-in for the game's mutated biome: a biome under another id made from a parent, with the parent's
// name (plus " M"), surface, climate, heights, colours, decorator, trees and decoration.
package game.core.world.biome;

import client.game.world.gen.feature.AbstractPlantFeature;

import java.util.Random;

public class DerivedBiome extends Biome {
    protected final Biome parentBiome;

    public DerivedBiome(int id, Biome parent) {
        super(id);
        this.parentBiome = parent;
        this.setBiomeName(parent.biomeName + " M").setTemperatureRainfall(parent.temperature, parent.rainfall).setHeight(parent.baseHeight, parent.heightVariation);
        this.topBlock = parent.topBlock;
        this.fillerBlock = parent.fillerBlock;
        this.color = parent.color;
        this.grassColor = parent.grassColor;
        this.foliageColor = parent.foliageColor;
        this.waterColor = parent.waterColor;
        this.decorator = parent.decorator;
    }

    @Override
    public void decorate(game.core.world.World world, Random random, game.core.util.BlockPos pos) {
        parentBiome.decorate(world, random, pos);
    }

    @Override
    public AbstractPlantFeature getRandomTreeFeature(Random random) {
        return parentBiome.getRandomTreeFeature(random);
    }
}
