/*
 * Defines a biome with no spawnable creatures, sand for both top and filler blocks, and zero
 * flower, mushroom and reed counts per chunk.
 */
package game.core.world.biome;

import game.core.init.BlockStates;

public class SandyBarrenBiome extends Biome {
   public SandyBarrenBiome(int id) {
      super(id);
      spawnableCreatures.clear();
      topBlock = BlockStates.SAND.create();
      fillerBlock = BlockStates.SAND.create();
      decorator.treesPerChunk = -999;
      decorator.flowersPerChunk = 0;
      decorator.mushroomsPerChunk = 0;
      decorator.reedsPerChunk = 0;
   }
}
