/*
 * Defines a spruce taiga biome whose variant number changes its decorator counts, tree choice,
 * mushroom scattering and surface blocks; variants 1 and 2 take the denser branches. The
 * constructor sets per-chunk counts and adds wolves. The two tree pickers choose among shared
 * static configs. decorate scatters mushrooms and dandelions before the superclass pass.
 * buildSurface picks top and filler blocks from the noise offset before generating terrain.
 */
package game.core.world.biome;

import game.core.world.gen.feature.TreeConfig;
import game.core.world.gen.feature.MushroomGenerator;
import game.core.world.gen.feature.SpruceTreeGenerator;
import game.core.world.gen.feature.TreeGenerator;
import game.core.block.Blocks;
import game.core.block.FlowerBlock;
import game.core.block.TreeBlocks;
import game.core.init.BlockStates;

import java.util.Random;

public class MegaSpruceTaigaBiome extends Biome {
   private static final game.core.world.gen.feature.PineTreeConfig pineConfig = new game.core.world.gen.feature.PineTreeConfig();
   private static final game.core.world.gen.feature.TallPineTreeConfig tallPineConfig = new game.core.world.gen.feature.TallPineTreeConfig(false);
   private static final game.core.world.gen.feature.TreeSettings smallTreeSettings = new game.core.world.gen.feature.TreeSettings(false, false);
   private static final game.core.world.gen.feature.TreeSettings largeTreeSettings = new game.core.world.gen.feature.TreeSettings(false, true);
   private static final MushroomGenerator mushroomGenerator = new MushroomGenerator(BlockStates.MUSHROOM, 0);
   /**
    * Compared only against 1 and 2; any other value takes the same path as 0.
    */
   private int variant;

   public MegaSpruceTaigaBiome(int id, int variantType) {
      super(id);
      this.variant = variantType;
      spawnableCreatures.add(new SpawnEntry(game.core.entity.animal.Wolf.class, 8, 4, 4));
      decorator.treesPerChunk = 10;
      if (variantType == 1 || variantType == 2) {
         decorator.grassPerChunk = 7;
         decorator.flowersPerChunk = 1;
         decorator.deadBushPerChunk = 3;
      } else {
         decorator.grassPerChunk = 1;
         decorator.deadBushPerChunk = 1;
      }
   }

   @Override
   public TreeConfig getRandomTreeConfig(Random rand) {
      // With variant 0, this returns pineConfig one time in three and tallPineConfig otherwise.
      // With variant 1 or 2, two rolls in three still take that path. On the other roll, variant 2
      // always gets largeTreeSettings, and variant 1 gets smallTreeSettings unless nextInt(13) is
      // 0.
      return this.variant != 1 && this.variant != 2 || rand.nextInt(3) != 0 ? (rand.nextInt(3) == 0 ? pineConfig : tallPineConfig) : (this.variant != 2 && rand.nextInt(13) != 0 ? smallTreeSettings : largeTreeSettings);
   }

   @Override
   public TreeGenerator getRandomTreeFeature(Random rand) {
      // nextInt(5) > 0 holds four times in five, so primary-wood spruces outnumber secondary four
      // to one.
      return rand.nextInt(5) > 0 ? new SpruceTreeGenerator(TreeBlocks.WoodType.PRIMARY) : new SpruceTreeGenerator(TreeBlocks.WoodType.SECONDARY);
   }

   @Override
   public void decorate(game.core.world.World world, Random rand, game.core.util.BlockPos pos) {
      if (this.variant == 1 || this.variant == 2) {
         // Zero to two mushroom patches per call.
         int count = rand.nextInt(3);

         for(int j = 0; j < count; ++j) {
            // Adding 8 moves the 16-wide range to offsets 8..23.
            int offsetX = rand.nextInt(16) + 8;
            int offsetZ = rand.nextInt(16) + 8;
            game.core.util.BlockPos blockpos = world.getTopSolidOrLiquidBlock(pos.add(offsetX, 0, offsetZ));
            mushroomGenerator.generate(world, rand, blockpos);
         }
      }

      flowerGenerator.setFlowerType(FlowerBlock.FlowerType.DANDELION);

      for(int i = 0; i < 7; ++i) {
         int offsetX = rand.nextInt(16) + 8;
         int offsetZ = rand.nextInt(16) + 8;
         // The height is random in [0, top+32), so flowers may be tried below or above the
         // surface. For example, a top at y 64 gives y 0..95.
         int offsetY = rand.nextInt(world.getTopSolidOrLiquidBlock(pos.add(offsetX, 0, offsetZ)).getY() + 32);
         flowerGenerator.generate(world, rand, pos.add(offsetX, offsetY, offsetZ));
      }

      // Runs after the extra features, so the decorator counts set in the constructor apply on top
      // of them.
      super.decorate(world, rand, pos);
   }

   @Override
   public void buildSurface(game.core.world.World world, Random rand, game.core.world.chunk.ChunkPrimer primer, int chunkX, int chunkZ, double baseOffset) {
      // topBlock and fillerBlock are reassigned on every call, so each column's baseOffset picks
      // its own top. Offset 2.0 gives podzol, 0.0 gives coarse dirt and -1.0 keeps grass.
      if (this.variant == 1 || this.variant == 2) {
         topBlock = BlockStates.GRASS.create();
         fillerBlock = BlockStates.DIRT.create();
         if (baseOffset > 1.75D) {
            topBlock = BlockStates.DIRT.create().withBlocks(Blocks.DIRT, Blocks.DirtType.PODZOL);
         } else if (baseOffset > -0.95D) {
            topBlock = BlockStates.DIRT.create().withBlocks(Blocks.DIRT, Blocks.DirtType.COARSE);
         }
      }

      generateBiomeTerrain(world, rand, primer, chunkX, chunkZ, baseOffset);
   }

   @Override
   protected Biome createMutatedBiome(int mutatedIdIn) {
      // Only a biome with TAIGA's id mutates into variant 2. Every other id falls back to the
      // superclass mutation.
      return this.id == TAIGA.id ? (new MegaSpruceTaigaBiome(mutatedIdIn, 2)).setClimate(5858897, true).setName("Mega Spruce Taiga").setFoliageColor(5159473).setHeight(0.25F, 0.8F).setMutation(new Mutation(mutationWidth, mutationHeight)) : super.createMutatedBiome(mutatedIdIn);
   }
}
