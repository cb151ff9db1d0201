/*
 * Decorates one chunk of a world. decorate stores the world, the Random and the origin position in
 * fields, builds GeneratorSettings from the world's generator options and builds the ore features
 * from those settings; decorateChunk then places ores first and surface features after, each with
 * a fixed count of random attempts. Every step draws from the one shared Random, so reordering
 * steps or adding draws changes what a given seed produces. The world field doubles as a guard: it
 * is non-null only while a decoration is running.
 */
package game.core.world.biome;

import __i.__s.__n.BaseFlowerBlock;
import client.game.world.gen.feature.AbstractPlantFeature;
import client.game.world.gen.feature.DiskFeature;
import client.game.world.gen.feature.Feature;
import client.game.world.gen.feature.ScatterBlockFeature;
import client.game.world.gen.feature.SpreadStateFeature;
import game.core.block.StoneBlock;
import game.core.block.material.Material;
import game.core.registry.Blocks;
import game.core.util.BlockPos;
import game.core.world.World;
import game.core.world.gen.BushFeature;
import game.core.world.gen.GeneratorSettings;
import game.core.world.gen.feature.DeadBushFeature;
import game.core.world.generation.feature.ForkingTreeFeature;
import game.core.world.gen.feature.LiquidsFeature;
import game.core.world.gen.feature.OreFeature;
import game.core.world.gen.feature.PatchFeature;
import game.core.world.gen.feature.VineFeature;
import game.core.world.gen.feature.ReedFeature;
import game.core.world.gen.feature.WaterlilyFeature;

import java.util.Random;

public class BiomeDecorator {
	/**
	 * Set by decorate and reset to null when decorateChunk returns; a second decorate call while
	 * it is set throws.
	 */
	protected World world;
	protected Random random;
	/**
	 * Origin for every placement; decorateChunk adds offsets of 8 to 23 in x and z, while
	 * spawnInRange adds 0 to 15.
	 */
	protected BlockPos posSource;
	protected GeneratorSettings settings;
	/**
	 * Used by the clayPerChunk loop.
	 */
	protected Feature featureGen10 = new DiskFeature(4);
	protected Feature featureGen1 = new PatchFeature(Blocks.sand, 7);
	protected Feature featureGen2 = new PatchFeature(Blocks.gravel, 6);
	/**
	 * oreGen0 to oreGen10 stay null until decorate builds them from the settings sizes, so
	 * decorateOres must only run from inside decorate.
	 */
	protected Feature oreGen0;
	protected Feature oreGen1;
	protected Feature oreGen2;
	protected Feature oreGen3;
	protected Feature oreGen4;
	protected Feature oreGen5;
	protected Feature oreGen6;
	protected Feature oreGen7;
	protected Feature oreGen8;
	protected Feature oreGen9;
	protected Feature oreGen10;
	/**
	 * Shared by every flower attempt; decorateChunk calls init with the chosen block and type
	 * before each generate.
	 */
	protected SpreadStateFeature oreGen11 = new SpreadStateFeature(Blocks.yellow_flower, BaseFlowerBlock.FlowerType.DANDELION);
	protected Feature featureGen9 = new BushFeature(Blocks.brown_mushroom);
	protected Feature featureGen5 = new BushFeature(Blocks.red_mushroom);
	protected Feature featureGen6 = new ForkingTreeFeature();
	protected Feature featureGen7 = new ReedFeature();
	protected Feature featureGen8 = new ScatterBlockFeature();
	protected Feature featureGen4 = new WaterlilyFeature();
	/**
	 * Public attempt counts, read once per decorate call by the matching loops in decorateChunk;
	 * zero skips a loop.
	 */
	public int lilyPadsPerChunk;
	public int treesPerChunk;
	public int flowersPerChunk = 2;
	public int grassPerChunk = 1;
	public int deadBushPerChunk;
	public int mushroomsPerChunk;
	public int reedsPerChunk;
	public int cactiPerChunk;
	public int sandPerChunk = 1;
	public int secondarySandPerChunk = 3;
	public int clayPerChunk = 1;
	/**
	 * Attempt count for featureGen6; it starts at 0, so that loop is skipped unless this field is
	 * set.
	 */
	protected int featureCountL;
	/**
	 * When false, the 50 water and 20 lava attempts at the end of decorateChunk are skipped, and
	 * so are their Random draws.
	 */
	public boolean generateExtras = true;

	public void decorate(World world, Random random, Biome biome, BlockPos pos) {
		if (this.world != null) {
			throw new RuntimeException("Already decorating");
		} else {
			this.world = world;
			// A null options string goes through the same factory with an empty string, so
			// settings is always built before the ore features read it.
			String tempBiome = world.getWorldInfo().getGeneratorOptions();
			if (tempBiome != null) {
				settings = GeneratorSettings.Factory.jsonToFactory(tempBiome).build();
			} else {
				settings = GeneratorSettings.Factory.jsonToFactory("").build();
			}
			this.random = random;
			this.posSource = pos;
			// Rebuilt on every call because the vein sizes come from the settings of the world
			// being decorated.
			this.oreGen0 = new OreFeature(Blocks.dirt.getDefaultState(), settings.dirtSize);
			this.oreGen1 = new OreFeature(Blocks.gravel.getDefaultState(), settings.gravelSize);
			this.oreGen2 = new OreFeature(Blocks.stone.getDefaultState().withProperty(StoneBlock.VARIANT, StoneBlock.Variant.GRANITE), settings.graniteSize);
			this.oreGen3 = new OreFeature(Blocks.stone.getDefaultState().withProperty(StoneBlock.VARIANT, StoneBlock.Variant.DIORITE), settings.dioriteSize);
			this.oreGen4 = new OreFeature(Blocks.stone.getDefaultState().withProperty(StoneBlock.VARIANT, StoneBlock.Variant.ANDESITE), settings.andesiteSize);
			this.oreGen5 = new OreFeature(Blocks.coal_ore.getDefaultState(), settings.coalSize);
			this.oreGen6 = new OreFeature(Blocks.iron_ore.getDefaultState(), settings.ironSize);
			this.oreGen7 = new OreFeature(Blocks.gold_ore.getDefaultState(), settings.goldSize);
			this.oreGen8 = new OreFeature(Blocks.redstone_ore.getDefaultState(), settings.redstoneSize);
			this.oreGen9 = new OreFeature(Blocks.diamond_ore.getDefaultState(), settings.diamondSize);
			this.oreGen10 = new OreFeature(Blocks.lapis_ore.getDefaultState(), settings.lapisSize);
			this.decorateChunk(biome);
			// posSource and settings keep their values after this; only world and random are
			// cleared.
			this.world = null;
			this.random = null;
		}
	}

	protected void decorateChunk(Biome biome) {
		this.decorateOres();

		for (int i = 0; i < this.secondarySandPerChunk; ++i) {
			// nextInt(16) gives 0 to 15, so x and z land in 8 to 23 from posSource.
			int x = this.random.nextInt(16) + 8;
			int z = this.random.nextInt(16) + 8;
			// sandPerChunk drives featureGen2, a gravel patch, while secondarySandPerChunk drives
			// this featureGen1, a sand patch.
			this.featureGen1.generate(this.world, this.random,
					this.world.getTopSolidOrLiquidBlock(this.posSource.add(x, 0, z)));
		}

		for (int i = 0; i < this.clayPerChunk; ++i) {
			int x = this.random.nextInt(16) + 8;
			int z = this.random.nextInt(16) + 8;
			this.featureGen10.generate(this.world, this.random,
					this.world.getTopSolidOrLiquidBlock(this.posSource.add(x, 0, z)));
		}

		for (int i = 0; i < this.sandPerChunk; ++i) {
			int x = this.random.nextInt(16) + 8;
			int z = this.random.nextInt(16) + 8;
			this.featureGen2.generate(this.world, this.random,
					this.world.getTopSolidOrLiquidBlock(this.posSource.add(x, 0, z)));
		}

		// Tree attempts are treesPerChunk, plus one with a 1 in 10 chance.
		int count = this.treesPerChunk;
		// With the default treesPerChunk of 0, this gives either 0 or 1 tree attempt.
		if (this.random.nextInt(10) == 0) {
			++count;
		}

		for (int i = 0; i < count; ++i) {
			int x = this.random.nextInt(16) + 8;
			int z = this.random.nextInt(16) + 8;
			// The biome picks a tree feature per attempt; finish is called before generate, and
			// postProcess runs only when generate reports success.
			AbstractPlantFeature tree = biome.getRandomTreeFeature(this.random);
			tree.finish();
			BlockPos pos = this.world.getHeight(this.posSource.add(x, 0, z));
			if (tree.generate(this.world, this.random, pos)) {
				tree.postProcess(this.world, this.random, pos);
			}
		}

		for (int i = 0; i < this.featureCountL; ++i) {
			int x = this.random.nextInt(16) + 8;
			int z = this.random.nextInt(16) + 8;
			this.featureGen6.generate(this.world, this.random,
					this.world.getHeight(this.posSource.add(x, 0, z)));
		}

		for (int i = 0; i < this.flowersPerChunk; ++i) {
			int x = this.random.nextInt(16) + 8;
			int z = this.random.nextInt(16) + 8;
			// Flowers may sit up to 32 above the surface height: a height of 64 gives a range of
			// 96 and y from 0 to 95.
			int range = this.world.getHeight(this.posSource.add(x, 0, z)).getY() + 32;
			// Random.nextInt throws for a bound of 0 or less, so each range is checked before use.
			if (range > 0) {
				int y = this.random.nextInt(range);
				BlockPos pos = this.posSource.add(x, y, z);
				BaseFlowerBlock.FlowerType flowerType = biome.pickRandomFlower(this.random, pos);
				BaseFlowerBlock flower = flowerType.getColor().getBlock();
				// An air material means no real flower block, so the attempt places nothing.
				if (flower.getMaterial() != Material.air) {
					this.oreGen11.init(flower, flowerType);
					this.oreGen11.generate(this.world, this.random, pos);
				}
			}
		}

		for (int i = 0; i < this.grassPerChunk; ++i) {
			int x = this.random.nextInt(16) + 8;
			int z = this.random.nextInt(16) + 8;
			// Doubling the height spreads y from 0 up to twice the surface: a height of 64 gives y
			// from 0 to 127.
			int range = this.world.getHeight(this.posSource.add(x, 0, z)).getY() * 2;
			if (range > 0) {
				int y = this.random.nextInt(range);
				biome.getRandomGrassFeature(this.random).generate(this.world, this.random, this.posSource.add(x, y, z));
			}
		}

		for (int i = 0; i < this.deadBushPerChunk; ++i) {
			int x = this.random.nextInt(16) + 8;
			int z = this.random.nextInt(16) + 8;
			int range = this.world.getHeight(this.posSource.add(x, 0, z)).getY() * 2;
			if (range > 0) {
				// A new DeadBushFeature is built for each attempt.
				int y = this.random.nextInt(range);
				(new DeadBushFeature())
						.generate(this.world, this.random, this.posSource.add(x, y, z));
			}
		}

		for (int i = 0; i < this.lilyPadsPerChunk; ++i) {
			int x = this.random.nextInt(16) + 8;
			int z = this.random.nextInt(16) + 8;
			int range = this.world.getHeight(this.posSource.add(x, 0, z)).getY() * 2;
			if (range > 0) {
				int y = this.random.nextInt(range);
				BlockPos pos;
				BlockPos below;
				// move down until the block below is no longer air
				for (pos = this.posSource.add(x, y, z); pos.getY() > 0; pos = below) {
					below = pos.down();
					if (!this.world.isAirBlock(below)) {
						break;
					}
				}
				this.featureGen4.generate(this.world, this.random, pos);
			}
		}

		// Each pass places a brown mushroom at the surface with a 1 in 4 chance and a red one at a
		// random height with a 1 in 8 chance. One more attempt of each follows after the loop,
		// even when mushroomsPerChunk is 0.
		for (int i = 0; i < this.mushroomsPerChunk; ++i) {
			if (this.random.nextInt(4) == 0) {
				int x = this.random.nextInt(16) + 8;
				int z = this.random.nextInt(16) + 8;
				// The in-loop brown mushroom goes at the surface height; the extra one after the
				// loop uses a random y up to twice the height.
				BlockPos pos = this.world
						.getHeight(this.posSource.add(x, 0, z));
				this.featureGen9.generate(this.world, this.random, pos);
			}

			if (this.random.nextInt(8) == 0) {
				int x = this.random.nextInt(16) + 8;
				int z = this.random.nextInt(16) + 8;
				int range = this.world.getHeight(this.posSource.add(x, 0, z)).getY() * 2;
				if (range > 0) {
					int y = this.random.nextInt(range);
					BlockPos pos = this.posSource
							.add(x, y, z);
					this.featureGen5.generate(this.world, this.random, pos);
				}
			}
		}

		if (this.random.nextInt(4) == 0) {
			int x = this.random.nextInt(16) + 8;
			int z = this.random.nextInt(16) + 8;
			int range = this.world.getHeight(this.posSource.add(x, 0, z)).getY() * 2;
			if (range > 0) {
				int y = this.random.nextInt(range);
				this.featureGen9.generate(this.world, this.random, this.posSource.add(x,
						y, z));
			}
		}

		if (this.random.nextInt(8) == 0) {
			int x = this.random.nextInt(16) + 8;
			int z = this.random.nextInt(16) + 8;
			int range = this.world.getHeight(this.posSource.add(x, 0, z)).getY() * 2;
			if (range > 0) {
				int y = this.random.nextInt(range);
				this.featureGen5.generate(this.world, this.random, this.posSource.add(x,
						y, z));
			}
		}

		for (int i = 0; i < this.reedsPerChunk; ++i) {
			int x = this.random.nextInt(16) + 8;
			int z = this.random.nextInt(16) + 8;
			int range = this.world.getHeight(this.posSource.add(x, 0, z)).getY() * 2;
			if (range > 0) {
				int y = this.random.nextInt(range);
				this.featureGen7.generate(this.world, this.random, this.posSource.add(x,
						y, z));
			}
		}

		// Ten featureGen7 attempts are made on top of reedsPerChunk.
		for (int i = 0; i < 10; ++i) {
			int x = this.random.nextInt(16) + 8;
			int z = this.random.nextInt(16) + 8;
			int range = this.world.getHeight(this.posSource.add(x, 0, z)).getY() * 2;
			if (range > 0) {
				int y = this.random.nextInt(range);
				this.featureGen7.generate(this.world, this.random, this.posSource.add(x,
						y, z));
			}
		}

		// A vine attempt happens in 1 of 32 chunks, at a random y up to twice the surface height.
		if (this.random.nextInt(32) == 0) {
			int x = this.random.nextInt(16) + 8;
			int z = this.random.nextInt(16) + 8;
			int range = this.world.getHeight(this.posSource.add(x, 0, z)).getY() * 2;
			if (range > 0) {
				int y = this.random.nextInt(range);
				(new VineFeature())
						.generate(this.world, this.random, this.posSource.add(x, y, z));
			}
		}

		// Cactus attempts use featureGen8, one per count, with the same doubled height range.
		for (int i = 0; i < this.cactiPerChunk; ++i) {
			int x = this.random.nextInt(16) + 8;
			int z = this.random.nextInt(16) + 8;
			int range = this.world.getHeight(this.posSource.add(x, 0, z)).getY() * 2;
			if (range > 0) {
				int y = this.random.nextInt(range);
				this.featureGen8.generate(this.world, this.random, this.posSource.add(x,
						y, z));
			}
		}

		if (this.generateExtras) {
			for (int i = 0; i < 50; ++i) {
				int x = this.random.nextInt(16) + 8;
				int z = this.random.nextInt(16) + 8;
				// range is 8 to 255, so the check below always passes and y falls in 0 to 254.
				int range = this.random.nextInt(256 - 8) + 8;
				if (range > 0) {
					int y = this.random.nextInt(range);
					BlockPos pos = this.posSource
							.add(x, y, z);
					(new LiquidsFeature(Blocks.flowing_water)).generate(this.world, this.random, pos);
				}
			}

			for (int i = 0; i < 20; ++i) {
				int x = this.random.nextInt(16) + 8;
				int z = this.random.nextInt(16) + 8;
				// Three nested draws: the inner gives 8 to 247, the middle 8 to 254, and the outer
				// 0 to 253, which weights lava toward low y. If the inner draw gives 8, the middle
				// gives 8 to 15 and y is 0 to 14.
				int y = this.random.nextInt(this.random
						.nextInt(this.random.nextInt(256 - 16) + 8) + 8);
				BlockPos pos = this.posSource
						.add(x, y, z);
				(new LiquidsFeature(Blocks.flowing_lava)).generate(
						this.world, this.random, pos);
			}
		}

	}

	/**
	 * Places count features at random y in the half-open range minHeight to maxHeight, at x and z
	 * 0 to 15 from posSource; a count of 0 or less places nothing.
	 */
	protected void spawnInRange(int count, Feature feature, int minHeight,
			int maxHeight) {
		// Reversed bounds are swapped, and equal bounds are widened by one, so the nextInt bound
		// below is always positive.
		if (maxHeight < minHeight) {
			int swap = minHeight;
			minHeight = maxHeight;
			maxHeight = swap;
		} else if (maxHeight == minHeight) {
			// At the top, equal bounds widen downward instead: 255 and 255 become 254 and 255, so
			// y is always 254.
			if (minHeight < 255) {
				++maxHeight;
			} else {
				--minHeight;
			}
		}

		for (int i = 0; i < count; ++i) {
			BlockPos pos = this.posSource
					.add(this.random.nextInt(16),
							this.random.nextInt(maxHeight - minHeight) + minHeight,
							this.random.nextInt(16));
			feature.generate(this.world, this.random, pos);
		}

	}

	// heights cluster around centerHeight, within +/- spread
	protected void spawnCenteredInRange(int count, Feature feature, int centerHeight,
			int spread) {
		// The sum of two draws in 0 to spread-1 gives y from centerHeight-spread to
		// centerHeight+spread-2, most often centerHeight-1; a center of 16 with a spread of 16
		// gives 0 to 30. spread must be above 0 or nextInt throws.
		for (int i = 0; i < count; ++i) {
			BlockPos pos = this.posSource
					.add(this.random.nextInt(16),
							this.random.nextInt(spread) + this.random.nextInt(spread)
									+ centerHeight - spread, this.random.nextInt(16));
			feature.generate(this.world, this.random, pos);
		}

	}

	protected void decorateOres() {
		// Diorite runs before granite here, the reverse of the field order, and the lapis vein
		// alone uses the centered spread.
		this.spawnInRange(this.settings.dirtCount, this.oreGen0, this.settings.dirtMinHeight,
				this.settings.dirtMaxHeight);
		this.spawnInRange(this.settings.gravelCount, this.oreGen1, this.settings.gravelMinHeight,
				this.settings.gravelMaxHeight);
		this.spawnInRange(this.settings.dioriteCount, this.oreGen3, this.settings.dioriteMinHeight,
				this.settings.dioriteMaxHeight);
		this.spawnInRange(this.settings.graniteCount, this.oreGen2, this.settings.graniteMinHeight,
				this.settings.graniteMaxHeight);
		this.spawnInRange(this.settings.andesiteCount, this.oreGen4, this.settings.andesiteMinHeight,
				this.settings.andesiteMaxHeight);
		this.spawnInRange(this.settings.coalCount, this.oreGen5, this.settings.coalMinHeight,
				this.settings.coalMaxHeight);
		this.spawnInRange(this.settings.ironCount, this.oreGen6, this.settings.ironMinHeight,
				this.settings.ironMaxHeight);
		this.spawnInRange(this.settings.goldCount, this.oreGen7, this.settings.goldMinHeight,
				this.settings.goldMaxHeight);
		this.spawnInRange(this.settings.redstoneCount, this.oreGen8, this.settings.redstoneMinHeight,
				this.settings.redstoneMaxHeight);
		this.spawnInRange(this.settings.diamondCount, this.oreGen9, this.settings.diamondMinHeight,
				this.settings.diamondMaxHeight);
		this.spawnCenteredInRange(this.settings.lapisCount, this.oreGen10,
				this.settings.lapisCenterHeight, this.settings.lapisSpread);
	}
}
