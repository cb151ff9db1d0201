/*
 * Defines a plains biome whose flower choice and per-chunk decoration both follow the same noise
 * field sampled at a scale of 1/200. decorate rewrites the shared flower and grass counts and
 * scatters grass and, in the mutated variant, sunflowers before handing off to the base
 * decoration. createMutation builds that variant with sunflowers enabled and its own colors.
 */
package app.game.world.biome;

import game.core.world.biome.Biome;

import app.game.block.FlowerBlock;
import app.game.block.PlantBlock;
import client.game.entity.passive.Sheep;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class SunflowerPlainsBiome extends Biome {
   /**
    * False for biomes built by the constructor; only createMutation sets it.
    */
   protected boolean generateSunflowers;
   public SunflowerPlainsBiome(int id) {
      super(id);
      setSize(0.8F, 0.4F);
      setCategory(plainsCategory);
      creatureSpawns.add(new Biome.SpawnEntry(Sheep.class, 5, 2, 6));
      // Presumably a large negative count so no trees are placed.
      decoration.treesPerChunk = -999;
      decoration.flowersPerChunk = 4;
      decoration.grassPerChunk = 10;
   }
   @Override
   public FlowerBlock.FlowerType getRandomTreeType(Random random, BlockPos pos) {
      // Dividing the coordinates by 200 makes neighbouring blocks get nearly equal noise, so the
      // patch flowers come in broad areas.
      double d = noiseGen.get((double)pos.getX() / 200.0D, (double)pos.getZ() / 200.0D);
      // Low noise values pick from the patch flowers, otherwise from the common ones.
      if (d < -0.8D) {
         int i = random.nextInt(4);
         switch (i) {
            case 0: return FlowerBlock.FlowerType.firstPatchFlower;
            case 1: return FlowerBlock.FlowerType.secondPatchFlower;
            case 2: return FlowerBlock.FlowerType.thirdPatchFlower;
            default: return FlowerBlock.FlowerType.fourthPatchFlower;
         }
      } else {
         // nextInt(3) <= 0 holds only for 0, so the default flower has a 1/3 chance, and each
         // common flower has (2/3)·(1/3) = 2/9.
         if (random.nextInt(3) <= 0) {
            return FlowerBlock.FlowerType.defaultFlower;
         } else {
            int j = random.nextInt(3);
            return j == 0 ? FlowerBlock.FlowerType.firstCommonFlower : (j == 1 ? FlowerBlock.FlowerType.secondCommonFlower : FlowerBlock.FlowerType.thirdCommonFlower);
         }
      }
   }
   @Override
   public void decorate(World world, Random random, BlockPos pos) {
      // The +8 samples the noise near the chunk's centre instead of its corner.
      double d = noiseGen.get((double)(pos.getX() + 8) / 200.0D, (double)(pos.getZ() + 8) / 200.0D);
      if (d < -0.8D) {
         // These counts are written on every call, before super.decorate, so each chunk uses its
         // own values instead of the previous chunk's.
         decoration.flowersPerChunk = 15;
         decoration.grassPerChunk = 5;
      } else {
         decoration.flowersPerChunk = 4;
         decoration.grassPerChunk = 10;
         flowerGenerator.setType(PlantBlock.PlantType.grass);

         for(int i = 0; i < 7; ++i) {
            int j = random.nextInt(16) + 8;
            int k = random.nextInt(16) + 8;
            // The y value falls in 0 to height+31, so some tries land above the surface.
            int l = random.nextInt(world.getHeightAt(pos.add(j, 0, k)).getHeight() + 32);
            flowerGenerator.generate(world, random, pos.add(j, l, k));
         }
      }
      if (generateSunflowers) {
         flowerGenerator.setType(PlantBlock.PlantType.sunflower);

         for(int m = 0; m < 10; ++m) {
            int n = random.nextInt(16) + 8;
            int o = random.nextInt(16) + 8;
            int p = random.nextInt(world.getHeightAt(pos.add(n, 0, o)).getHeight() + 32);
            flowerGenerator.generate(world, random, pos.add(n, p, o));
         }
      }
      super.decorate(world, random, pos);
   }
   @Override
   protected Biome createMutation(int mutation) {
      SunflowerPlainsBiome biome = new SunflowerPlainsBiome(mutation);
      biome.setName("Sunflower Plains");
      biome.generateSunflowers = true;
      biome.setFoliageColor(9286496);
      // The water color is set directly on the field, while foliage uses a setter.
      biome.waterColor = 14273354;
      return biome;
   }
}
