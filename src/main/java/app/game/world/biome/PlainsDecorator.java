package app.game.world.biome;

import game.core.world.biome.Biome;

import app.game.entity.special.SunflowerEntity;
import app.game.registry.Blocks;
import app.game.world.gen.feature.Feature;
import app.game.world.gen.feature.FlowerFeature;

public class PlainsDecorator extends BiomeDecorator {
   protected Feature flowerFeature = new FlowerFeature(Blocks.featureBlock);
   @Override
   protected void decorate(Biome biome) {
      generateDefaults();
      // Roughly one chunk in five gets an extra flower, placed 8 to 23 blocks from the origin on
      // both axes.
      if (random.nextInt(5) == 0) {
         int i = random.nextInt(16) + 8;
         int j = random.nextInt(16) + 8;
         flowerFeature.generate(world, random, world.getTopSolidOrLiquidBlock(origin.add(i, 0, j)));
      }
      // The entity is spawned only while decorating the chunk at the world origin.
      if (origin.getX() == 0 && origin.getZ() == 0) {
         SunflowerEntity entity = new SunflowerEntity(world);
         entity.setLocationAndAngles(0.0, 128, 0.0, random.nextFloat() * 360.0F, 0);
         world.spawnEntity(entity);
      }
   }
}
