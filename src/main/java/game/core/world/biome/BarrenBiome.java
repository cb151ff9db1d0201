/*
 * Defines a biome with no spawnable creatures, gravel for both top and filler blocks, and zero
 * flower, mushroom and reed counts per chunk.
 */
package game.core.world.biome;

import game.core.init.BlockStates;

public class BarrenBiome extends Biome {
   public BarrenBiome(int id) {
      super(id);
      spawnableCreatures.clear();
      topBlock = BlockStates.GRAVEL.create();
      fillerBlock = BlockStates.GRAVEL.create();
      decorator.treesPerChunk = -999;
      decorator.flowersPerChunk = 0;
      decorator.mushroomsPerChunk = 0;
      decorator.reedsPerChunk = 0;
   }
}
