/*
 * A mesa-style desert biome that sets its climate and decoration counts in the constructor and
 * builds banded clay terrain one column at a time in genTerrainBlocks. Each call first rebuilds
 * the 64-entry band table and the noise generators whenever the world seed differs from the cached
 * one, then may raise stone pillars, then walks the column from top to bottom turning stone into
 * bedrock, surface, filler or band clay. initBands must run before bandColor, because it also
 * creates the offset noise that bandColor reads. createMutation derives either a pillar variant or
 * a hill variant from this instance.
 */
package app.game.world.biome;

import game.core.world.biome.Biome;

import app.game.block.ColoredBlock;
import app.game.block.DirtBlock;
import client.game.block.BlockSand;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import client.game.init.Blocks;
import app.game.item.DyeColor;
import game.core.util.BlockPos;
import game.core.world.World;
import game.core.world.chunk.ChunkPrimer;
import app.game.world.gen.NoiseGenerator;
import client.game.world.gen.feature.TreeFeature;

import java.util.Arrays;
import java.util.Random;

public class MesaBiome extends Biome {
   /**
    * Clay states indexed by height modulo 64; built by initBands and read through bandColor.
    */
   private BlockState[] bandColors;
   /**
    * Seed the cached bands and noise were built from; it is compared against the world seed on
    * every column.
    */
   private long seed;
   private NoiseGenerator heightNoise;
   private NoiseGenerator pillarNoise;
   private NoiseGenerator offsetNoise;
   /**
    * When true, genTerrainBlocks fills air with stone up to a noise-derived pillar height.
    */
   private boolean bryce;
   /**
    * When true, high surface blocks become grass or coarse dirt and trees are enabled.
    */
   private boolean plateau;

   public MesaBiome(int id, boolean bryce, boolean plateau) {
      super(id);
      this.bryce = bryce;
      this.plateau = plateau;
      this.setDisableRain();
      this.setTemperatureRainfall(2.0F, 0.0F);
      this.spawnableCreatures.clear();
      this.topBlock = Blocks.SAND.getDefaultState().withProperty(BlockSand.VARIANT, BlockSand.Variant.RED_SAND);
      this.fillerBlock = Blocks.STAINED_HARDENED_CLAY.getDefaultState();
      // The tree count is negative for every instance except plateau ones, which override it with
      // 5 below.
      this.decorator.treesPerChunk = -999;
      this.decorator.deadBushPerChunk = 20;
      this.decorator.reedsPerChunk = 3;
      this.decorator.cactiPerChunk = 5;
      this.decorator.flowersPerChunk = 0;
      this.spawnableCreatures.clear();
      if (plateau) {
         this.decorator.treesPerChunk = 5;
      }

   }

   @Override
   public TreeFeature getRandomTreeFeature(Random random) {
      return this.treeFeature;
   }

   @Override
   public int getFoliageColor(BlockPos pos) {
      return 10387789;
   }

   @Override
   public int getGrassColor(BlockPos pos) {
      return 9470285;
   }

   @Override
   public void decorate(World world, Random random, BlockPos pos) {
      super.decorate(world, random, pos);
   }

   @Override
   public void genTerrainBlocks(World world, Random random, ChunkPrimer primer, int x, int z, double noise) {
      // Both checks compare against the old seed, so the seed may only be updated after them, at
      // the assignment below.
      if (this.bandColors == null || this.seed != world.getSeed()) {
         this.initBands(world.getSeed());
      }

      if (this.heightNoise == null || this.pillarNoise == null || this.seed != world.getSeed()) {
         Random noiseRandom = new Random(world.getSeed());
         // Both generators draw from one Random, so creating heightNoise first decides what
         // pillarNoise gets.
         this.heightNoise = new NoiseGenerator(noiseRandom, 4);
         this.pillarNoise = new NoiseGenerator(noiseRandom, 1);
      }

      this.seed = world.getSeed();
      // Height up to which stone pillars are raised in the bryce variant; 0 means none.
      double pillarHeight = 0.0D;
      if (this.bryce) {
         // Keeps each coordinate's chunk-aligned part and swaps the in-chunk parts, e.g. x=35,
         // z=18 gives pillarX 32+2=34 and pillarZ 16+3=19.
         int pillarX = (x & -16) + (z & 15);
         int pillarZ = (z & -16) + (x & 15);
         // Only a positive minimum produces a pillar, so a negative height-noise value cancels it
         // here.
         double height = Math.min(Math.abs(noise), this.heightNoise.getValue(pillarX * 0.25D, pillarZ * 0.25D));
         if (height > 0.0D) {
            double scale = 0.001953125D;
            double pillarValue = Math.abs(this.pillarNoise.getValue(pillarX * scale, pillarZ * scale));
            // Worked case: height 3 gives 22.5; with pillarValue 0.1 the cap is ceil(5)+14=19, so
            // pillarHeight becomes 19+64=83 and air below y 83 turns to stone.
            pillarHeight = height * height * 2.5D;
            double maxHeight = Math.ceil(pillarValue * 50.0D) + 14.0D;
            if (pillarHeight > maxHeight) {
               pillarHeight = maxHeight;
            }

            pillarHeight += 64.0D;
         }
      }

      int localX = x & 15;
      int localZ = z & 15;
      int seaLevel = world.getSeaLevel();
      BlockState top = Blocks.STAINED_HARDENED_CLAY.getDefaultState();
      BlockState filler = this.fillerBlock;
      // Surface depth, e.g. noise 3 gives (int)(1+3+[0,0.25)) = 4; noise -9 gives 0, which selects
      // the bare-stone case below.
      int depth = (int)(noise / 3.0D + 3.0D + random.nextDouble() * 0.25D);
      // Chooses plain versus banded clay, and coarse dirt versus grass, for the whole column.
      boolean cosPositive = Math.cos(noise / 3.0D * Math.PI) > 0.0D;
      // -1 marks that the next stone block begins a new surface run after air.
      int remaining = -1;
      boolean placedTop = false;

      for(int y = 255; y >= 0; --y) {
         // Pillar stone is written before the bedrock check, so the lowest layers can still become
         // bedrock.
         if (primer.getBlockState(localZ, y, localX).getBlock().getMaterial() == Material.AIR && y < (int)pillarHeight) {
            primer.setBlockState(localZ, y, localX, Blocks.STONE.getDefaultState());
         }

         // A new random value is drawn per layer: y=0 is always bedrock, and y=4 is bedrock only
         // when nextInt returns 4 (one chance in five).
         if (y <= random.nextInt(5)) {
            primer.setBlockState(localZ, y, localX, Blocks.BEDROCK.getDefaultState());
         } else {
            BlockState state = primer.getBlockState(localZ, y, localX);
            if (state.getBlock().getMaterial() == Material.AIR) {
               remaining = -1;
            } else if (state.getBlock() == Blocks.STONE) {
               if (remaining == -1) {
                  placedTop = false;
                  if (depth <= 0) {
                     top = null;
                     filler = Blocks.STONE.getDefaultState();
                  } else if (y >= seaLevel - 4 && y <= seaLevel + 1) {
                     top = Blocks.STAINED_HARDENED_CLAY.getDefaultState();
                     filler = this.fillerBlock;
                  }

                  if (y < seaLevel && (top == null || top.getBlock().getMaterial() == Material.AIR)) {
                     top = Blocks.WATER.getDefaultState();
                  }

                  // The run below the surface grows with elevation, e.g. depth 4 at y 90 with sea
                  // level 63 gives 4+27=31 layers.
                  remaining = depth + Math.max(0, y - seaLevel);
                  // Deep surfaces take the filler, and stained clay filler is recoloured orange.
                  if (y < seaLevel - 1) {
                     primer.setBlockState(localZ, y, localX, filler);
                     if (filler.getBlock() == Blocks.STAINED_HARDENED_CLAY) {
                        primer.setBlockState(localZ, y, localX, filler.getBlock().getDefaultState().withProperty(ColoredBlock.COLOR, DyeColor.ORANGE));
                     }
                  } else if (this.plateau && y > 86 + depth * 2) {
                     if (cosPositive) {
                        primer.setBlockState(localZ, y, localX, Blocks.DIRT.getDefaultState().withProperty(DirtBlock.VARIANT, DirtBlock.Type.COARSE_DIRT));
                     } else {
                        primer.setBlockState(localZ, y, localX, Blocks.GRASS.getDefaultState());
                     }
                  } else if (y <= seaLevel + 3 + depth) {
                     primer.setBlockState(localZ, y, localX, this.topBlock);
                     placedTop = true;
                  } else {
                     BlockState band;
                     // Heights outside 64..127 always get orange clay on the surface block.
                     if (y >= 64 && y <= 127) {
                        if (cosPositive) {
                           band = Blocks.HARDENED_CLAY.getDefaultState();
                        } else {
                           band = this.bandColor(x, y, z);
                        }
                     } else {
                        band = Blocks.STAINED_HARDENED_CLAY.getDefaultState().withProperty(ColoredBlock.COLOR, DyeColor.ORANGE);
                     }

                     primer.setBlockState(localZ, y, localX, band);
                  }
               } else if (remaining > 0) {
                  --remaining;
                  if (placedTop) {
                     primer.setBlockState(localZ, y, localX, Blocks.STAINED_HARDENED_CLAY.getDefaultState().withProperty(ColoredBlock.COLOR, DyeColor.ORANGE));
                  } else {
                     BlockState band = this.bandColor(x, y, z);
                     primer.setBlockState(localZ, y, localX, band);
                  }
               }
            }
         }
      }

   }

   // Fills the 64 clay band layers from the world seed.
   private void initBands(long worldSeed) {
      // Every layer starts as plain hardened clay, and the colour passes below overwrite it.
      this.bandColors = new BlockState[64];
      Arrays.fill(this.bandColors, Blocks.HARDENED_CLAY.getDefaultState());
      Random bandRandom = new Random(worldSeed);
      this.offsetNoise = new NoiseGenerator(bandRandom, 1);

      for(int layer = 0; layer < 64; ++layer) {
         // The loop variable advances twice per pass, so orange layers sit 2 to 6 apart, e.g. a
         // draw of 2 marks layer 3 and the next pass starts from 4.
         layer += bandRandom.nextInt(5) + 1;
         if (layer < 64) {
            this.bandColors[layer] = Blocks.STAINED_HARDENED_CLAY.getDefaultState().withProperty(ColoredBlock.COLOR, DyeColor.ORANGE);
         }
      }

      // Colour passes run in a fixed order (orange, yellow, brown, red, white), so later colours
      // overwrite earlier ones and the Random draw order fixes the table for a given seed.
      int yellowCount = bandRandom.nextInt(4) + 2;

      for(int band = 0; band < yellowCount; ++band) {
         int width = bandRandom.nextInt(3) + 1;
         int start = bandRandom.nextInt(64);

         // Bands that start near the top are clipped at index 63 rather than wrapping.
         for(int offset = 0; start + offset < 64 && offset < width; ++offset) {
            this.bandColors[start + offset] = Blocks.STAINED_HARDENED_CLAY.getDefaultState().withProperty(ColoredBlock.COLOR, DyeColor.YELLOW);
         }
      }

      int brownCount = bandRandom.nextInt(4) + 2;

      for(int band = 0; band < brownCount; ++band) {
         int width = bandRandom.nextInt(3) + 2;
         int start = bandRandom.nextInt(64);

         for(int offset = 0; start + offset < 64 && offset < width; ++offset) {
            this.bandColors[start + offset] = Blocks.STAINED_HARDENED_CLAY.getDefaultState().withProperty(ColoredBlock.COLOR, DyeColor.BROWN);
         }
      }

      int redCount = bandRandom.nextInt(4) + 2;

      for(int band = 0; band < redCount; ++band) {
         int width = bandRandom.nextInt(3) + 1;
         int start = bandRandom.nextInt(64);

         for(int offset = 0; start + offset < 64 && offset < width; ++offset) {
            this.bandColors[start + offset] = Blocks.STAINED_HARDENED_CLAY.getDefaultState().withProperty(ColoredBlock.COLOR, DyeColor.RED);
         }
      }

      int whiteCount = bandRandom.nextInt(3) + 3;
      int position = 0;

      for(int band = 0; band < whiteCount; ++band) {
         int width = 1;
         // White layers move 4 to 19 steps upward each time, and each neighbour may separately
         // turn silver with a 50% chance.
         position += bandRandom.nextInt(16) + 4;

         for(int offset = 0; position + offset < 64 && offset < width; ++offset) {
            this.bandColors[position + offset] = Blocks.STAINED_HARDENED_CLAY.getDefaultState().withProperty(ColoredBlock.COLOR, DyeColor.WHITE);
            if (position + offset > 1 && bandRandom.nextBoolean()) {
               this.bandColors[position + offset - 1] = Blocks.STAINED_HARDENED_CLAY.getDefaultState().withProperty(ColoredBlock.COLOR, DyeColor.SILVER);
            }

            if (position + offset < 63 && bandRandom.nextBoolean()) {
               this.bandColors[position + offset + 1] = Blocks.STAINED_HARDENED_CLAY.getDefaultState().withProperty(ColoredBlock.COLOR, DyeColor.SILVER);
            }
         }
      }

   }

   private BlockState bandColor(int x, int y, int z) {
      // A low-frequency offset of round(noise*2) shifts the bands by x and z; adding 64 keeps the
      // index non-negative, e.g. y=130 with offset -2 gives 192%64 = 0.
      int offset = (int)Math.round(this.offsetNoise.getValue((double)x * 1.0D / 512.0D, (double)z * 1.0D / 512.0D) * 2.0D);
      return this.bandColors[(y + offset + 64) % 64];
   }

   @Override
   protected Biome createMutation(int id) {
      // A mutation of the base mesa becomes the pillar variant; any other source gets hill height
      // and an " M" name instead.
      boolean bryce = this.biomeId == Biome.mesa.biomeId;
      MesaBiome mutation = new MesaBiome(id, bryce, this.plateau);
      if (!bryce) {
         mutation.setHeight(this.heightLowHills);
         mutation.setBiomeName(this.biomeName + " M");
      } else {
         mutation.setBiomeName(this.biomeName + " (Bryce)");
      }

      mutation.setColor(this.color, true);
      return mutation;
   }
}
