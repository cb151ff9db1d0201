/*
 * Configures and decorates a forest biome whose behaviour depends on an integer variant. Values 0
 * to 3 are tested, and each changes tree density, colours, spawns, climate or decoration. The
 * constructor sets the decorator counts and colours, and pickTreeFeature, pickClimate, decorate
 * and getGrassColorAt then branch on the stored variant. createSubBiome builds related biomes from
 * this one: a flower-forest variant, or a DerivedBiome that wraps this biome as its parent.
 */
package game.core.world.biome;

import game.core.block.Block;
import game.core.block.Blocks;
import game.core.entity.animal.Animal;
import game.core.util.BlockPos;
import game.core.util.MathHelper;
import game.core.world.World;
import game.core.world.gen.feature.FlowerFeature;
import game.core.world.gen.feature.SimpleFeature;
import game.core.world.gen.feature.TreeConfig;
import client.game.world.gen.feature.TreeFeature;

import java.util.Random;

public class ForestBiome extends Biome {
    private int variant;
    /**
     * Shared by every instance and by the derived biomes built in createSubBiome.
     */
    protected static final TreeConfig tallTreeConfig = new TreeConfig(false, true);
    protected static final TreeConfig oakTreeConfig = new TreeConfig(false, false);
    protected static final FlowerFeature flowerFeature = new FlowerFeature(false);

    public ForestBiome(int id, int variant) {
        super(id);
        this.variant = variant;
        // These defaults apply to every variant, and the branches below overwrite them.
        this.decorator.treesPerChunk = 10;
        this.decorator.grassPerChunk = 2;
        if (this.variant == 1) {
            this.decorator.treesPerChunk = 6;
            this.decorator.flowersPerChunk = 100;
            this.decorator.grassPerChunk = 1;
        }

        this.setWaterColor(5159473);
        // This runs before the variant 2 block so that block's climate wins.
        this.setClimate(0.7F, 0.8F);
        if (this.variant == 2) {
            this.grassColor = 353825;
            this.foliageColor = 3175492;
            this.setClimate(0.6F, 0.6F);
        }

        if (this.variant == 0) {
            this.spawnableCreatureList.add(new Biome.SpawnListEntry(Animal.class, 5, 4, 4));
        }

        if (this.variant == 3) {
            // Variant 3 places its own grid of trees in decorate, so this count is set negative.
            this.decorator.treesPerChunk = -999;
        }

    }

    @Override
    protected Biome setFoliageColor(int color, boolean darken) {
        // Variant 2 keeps its fixed grass colour and takes only the foliage colour from the
        // caller, and it returns without calling the superclass.
        if (this.variant == 2) {
            this.grassColor = 353825;
            this.foliageColor = color;
            if (darken) {
                // The mask clears the lowest bit of each byte, so the right shift halves every
                // channel without carrying a bit into the next channel.
                this.grassColor = (this.grassColor & 16711422) >> 1;
            }

            return this;
        }
        return super.setFoliageColor(color, darken);
    }

    @Override
    public TreeFeature pickTreeFeature(Random random) {
        // Variant 3 returns the flower feature two times in three. Otherwise variants other than 2
        // use this.treeFeature four times in five and the oak config the rest of the time, while
        // variant 2 always gets the oak config.
        return this.variant == 3 && random.nextInt(3) > 0 ? (TreeFeature)(Object)flowerFeature : (this.variant != 2 && random.nextInt(5) != 0 ? this.treeFeature : (TreeFeature)(Object)oakTreeConfig);
    }

    @Override
    public Block.Climate pickClimate(Random random, BlockPos pos) {
        if (this.variant == 1) {
            // Noise is mapped from -1..1 to 0..1 and then clamped to 0.9999, so the scaled index
            // below stays under the array length. With 4 values, noise 0.5 gives index 2.
            double noise = MathHelper.clamp((1.0D + this.biomeNoise.noiseAt((double)pos.getX() / 48.0D, (double)pos.getZ() / 48.0D)) / 2.0D, 0.0D, 0.9999D);
            Block.Climate climate = Block.Climate.values()[(int)(noise * (double)Block.Climate.values().length)];
            // ICE is replaced by COLD, so this variant never returns ICE.
            return climate == Block.Climate.ICE ? Block.Climate.COLD : climate;
        } else {
            return super.pickClimate(random, pos);
        }
    }

    @Override
    public void decorate(World world, Random random, BlockPos pos) {
        int i;
        int j;
        if (this.variant == 3) {
            // 4x4 grid of trees or, rarely, a simple feature
            for(i = 0; i < 4; ++i) {
                for(j = 0; j < 4; ++j) {
                    // Offsets start at 9 and step by 4 with 0 to 2 of jitter: i = 0 gives 9..11
                    // and i = 3 gives 21..23.
                    int offsetX = i * 4 + 1 + 8 + random.nextInt(3);
                    int offsetZ = j * 4 + 1 + 8 + random.nextInt(3);
                    BlockPos groundPos = world.getHeightPos(pos.add(offsetX, 0, offsetZ));
                    if (random.nextInt(20) == 0) {
                        SimpleFeature simpleFeature = new SimpleFeature();
                        simpleFeature.generate(world, random, groundPos);
                    } else {
                        TreeFeature tree = this.pickTreeFeature(random);
                        // The tree is reset before each use because the feature object may be
                        // shared, and finish runs only when generate succeeds.
                        tree.reset();
                        if (tree.generate(world, random, groundPos)) {
                            tree.finish(world, random, groundPos);
                        }
                    }
                }
            }
        }

        // This gives -3..1 flower patches, or -1..3 for variant 1, and a count of zero or less
        // skips the loop.
        i = random.nextInt(5) - 3;
        if (this.variant == 1) {
            i += 2;
        }

        for(j = 0; j < i; ++j) {
            int flowerIndex = random.nextInt(3);
            if (flowerIndex == 0) {
                this.flowerGenerator.setFlower(Blocks.Flowers.FLOWER_A);
            } else if (flowerIndex == 1) {
                this.flowerGenerator.setFlower(Blocks.Flowers.FLOWER_B);
            } else if (flowerIndex == 2) {
                this.flowerGenerator.setFlower(Blocks.Flowers.FLOWER_C);
            }

            // Each patch makes up to five placement tries and stops at the first success.
            for(int attempt = 0; attempt < 5; ++attempt) {
                int offsetX = random.nextInt(16) + 8;
                int offsetZ = random.nextInt(16) + 8;
                // The height is drawn anywhere from 0 up to 31 blocks above the column's surface.
                int y = random.nextInt(world.getHeightPos(pos.add(offsetX, 0, offsetZ)).getY() + 32);
                if (this.flowerGenerator.generate(world, random, new BlockPos(pos.getX() + offsetX, y, pos.getZ() + offsetZ))) {
                    break;
                }
            }
        }

        // The superclass decoration runs after the variant-specific placement.
        super.decorate(world, random, pos);
    }

    @Override
    public int getGrassColorAt(BlockPos pos) {
        int color = super.getGrassColorAt(pos);
        // averages the colour with a fixed dark green
        return this.variant == 3 ? (color & 16711422) + 2634762 >> 1 : color;
    }

    @Override
    protected Biome createSubBiome(int id) {
        // Only the plain forest gets a flower-forest variant, which is 0.2 deeper and has its own
        // colours.
        if (this.biomeId == Biome.FOREST.biomeId) {
            ForestBiome flowerForest = new ForestBiome(id, 1);
            flowerForest.setSurfaceBuilder(new Biome.SurfaceBuilderConfig(this.topBlock, this.depth + 0.2F));
            flowerForest.setName("Flower Forest");
            flowerForest.setFoliageColor(6976549, true);
            flowerForest.setWaterColor(8233509);
            return flowerForest;
        } else {
            // Birch and dark forests get a wrapper that picks the tall or oak config with even
            // odds. Any other biome gets a wrapper that hands decoration straight to the parent.
            return this.biomeId != Biome.BIRCH_FOREST.biomeId && this.biomeId != Biome.DARK_FOREST.biomeId ? new DerivedBiome(id, this) {
                @Override
                public void decorate(World world, Random random, BlockPos pos) {
                    this.parentBiome.decorate(world, random, pos);
                }
            } : new DerivedBiome(id, this) {
                @Override
                public TreeFeature pickTreeFeature(Random random) {
                    return random.nextBoolean() ? (TreeFeature)(Object)ForestBiome.tallTreeConfig : (TreeFeature)(Object)ForestBiome.oakTreeConfig;
                }
            };
        }
    }
}
