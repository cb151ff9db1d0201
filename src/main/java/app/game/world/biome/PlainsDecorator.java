/*
 * Decorates a chunk by running the base decoration, then, on a one-in-five roll, placing a bush
 * feature on the top solid or liquid block at a random spot offset 8 to 23 blocks from the chunk
 * origin. When the chunk origin sits at x 0, z 0, it also spawns a sunflower entity at height 128
 * with a random yaw.
 */
package app.game.world.biome;

import game.core.world.biome.Biome;
import game.core.world.biome.BiomeDecorator;

import app.game.entity.special.SunflowerEntity;
import game.core.registry.Blocks;
import client.game.world.gen.feature.Feature;
import game.core.world.gen.BushFeature;

public class PlainsDecorator extends BiomeDecorator {
   protected Feature flowerFeature = new BushFeature(Blocks.featureBlock);
   @Override
   protected void decorateChunk(Biome biome) {
      super.decorateChunk(biome);
      if (random.nextInt(5) == 0) {
         int i = random.nextInt(16) + 8;
         int j = random.nextInt(16) + 8;
         flowerFeature.generate(world, random, world.getTopSolidOrLiquidBlock(posSource.add(i, 0, j)));
      }
      // The entity is spawned only while decorating the chunk at the world origin.
      if (posSource.getX() == 0 && posSource.getZ() == 0) {
         SunflowerEntity entity = new SunflowerEntity(world);
         entity.setLocationAndAngles(0.0, 128, 0.0, random.nextFloat() * 360.0F, 0);
         world.spawnEntity(entity);
      }
   }
}
