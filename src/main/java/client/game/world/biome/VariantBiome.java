/*
 * Defines a biome that scatters plants over its surface and can spawn a derived sub-biome whose
 * height, temperature and height variation are rescaled from its parent's values. The constructor
 * adds a tree decorator and sets feature counts. createVariant reads the parent's climate values
 * at call time, so they must already be set. The sub-biome chooses top and filler blocks per
 * column from noise before handing off to surface placement, and its decoration runs only its
 * feature set.
 */
package client.game.world.biome;

import app.game.block.DirtBlock;
import app.game.block.PlantBlock;
import client.game.content.types.TreeType;
import client.game.init.BlockRefs;
import client.game.math.ChunkSource;
import game.core.world.Level;
import client.game.world.chunk.ChunkGen;
import client.game.world.gen.feature.Decorator;
import client.game.world.gen.feature.DecoratorConfig;

import java.util.Random;

public class VariantBiome extends BaseBiome {
	private static final DecoratorConfig defaultConfig = new DecoratorConfig(false);

	public VariantBiome(int id) {
		super(id);

		this.populators.add(new VariantDecorator(TreeType.class, 1, 2, 6));

		this.features.minCount = 1;
		this.features.maxCount = 4;
		this.features.rarity = 20;
	}

	@Override
	public Decorator pickSubBiome(Random random) {
		// Four in five picks use the shared default config
		return random.nextInt(5) > 0 ? defaultConfig : PLAIN;
	}

	@Override
	protected BaseBiome createVariant(int id) {
		BaseBiome variant = new VariantSubBiome(id, this);
		// Moves the value halfway toward 1.0: a base height of 0.2 becomes 0.6. Likewise, a
		// heightVariation of 0.4 becomes 1.4 two lines down.
		variant.baseHeight = (this.baseHeight + 1.0F) * 0.5F;
		variant.temperature = this.temperature * 0.5F + 0.3F;
		variant.heightVariation = this.heightVariation * 0.5F + 1.2F;
		return variant;
	}

	@Override
	public void decorate(Level level, Random random, ChunkSource chunk) {
		// Set before the loop because the same surface object is reused for all seven placements
		// below.
		this.surface.apply(PlantBlock.PlantType.GRASS);

		for(int i = 0; i < 7; ++i) {
			// Offsets run from 8 to 23, so attempts land half a chunk in; nextInt returning 15
			// gives x = 23.
			int x = random.nextInt(16) + 8;
			int z = random.nextInt(16) + 8;
			// y ranges from 0 up to 32 blocks above the column's top, so a top of 64 gives 0 to
			// 95. The bound must stay positive or nextInt throws.
			int y = random.nextInt(level.getHeight(chunk.blockAt(x, 0, z)).getTop() + 32);
			this.surface.place(level, random, chunk.blockAt(x, y, z));
		}

		// Base decoration runs after the scattered plants, so it sees them already placed.
		super.decorate(level, random, chunk);
	}

	public static class VariantSubBiome extends BaseBiome {
		public VariantSubBiome(int id, BaseBiome parent) {
			super(id, parent);

			this.features.minCount = 2;
			this.features.maxCount = 2;
			this.features.rarity = 5;
		}

		@Override
		public void buildSurface(Level level, Random random, ChunkGen chunk, int x, int z, double noise) {
			// Both blocks are reset on every call because these fields persist between columns;
			// otherwise a sand column would carry over into the next one.
			this.topBlock = BlockRefs.GRASS.defaultState();
			this.fillerBlock = BlockRefs.DIRT.defaultState();
			// Noise above 1.75 gives sand over sand, noise between -0.5 and 1.75 gives coarse dirt
			// over dirt, and anything else gives grass over dirt.
			if (noise > 1.75D) {
				this.topBlock = BlockRefs.SAND.defaultState();
				this.fillerBlock = BlockRefs.SAND.defaultState();
			} else if (noise > -0.5D) {
				this.topBlock = BlockRefs.DIRT.defaultState().withValue(DirtBlock.VARIANT, DirtBlock.Variant.COARSE);
			}

			this.placeSurface(level, random, chunk, x, z, noise);
		}

		@Override
		public void decorate(Level level, Random random, ChunkSource chunk) {
			this.features.apply(level, random, this, chunk);
		}
	}
}
