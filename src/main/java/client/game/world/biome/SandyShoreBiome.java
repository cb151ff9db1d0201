/*
 * A shore biome that tunes the inherited decorator's per-chunk counts, always returns one fixed
 * tree feature and flower, and tints grass from a slowly varying noise sample. During terrain
 * generation a finer sample of the same noise decides, per column, whether a non-water top block
 * at height 62 becomes water. That water is sometimes topped with a lily pad, and the inherited
 * terrain pass then runs.
 */
package client.game.world.biome;

import game.core.world.biome.Biome;

import client.game.block.FlowerBlock;
import client.game.world.gen.feature.TreeFeature;

import java.util.Random;

public class SandyShoreBiome extends Biome {
	protected SandyShoreBiome(int id) {
		super(id);
		decorator.treesPerChunk = 2;
		decorator.flowersPerChunk = 1;
		decorator.deadBushesPerChunk = 1;
		decorator.mushroomsPerChunk = 8;
		decorator.reedsPerChunk = 10;
		decorator.clayPerChunk = 1;
		decorator.lilyPadsPerChunk = 4;
		decorator.secondarySandPerChunk = 0;
		decorator.sandPerChunk = 0;
		decorator.grassPerChunk = 5;
		waterColor = 14745518;
		monsterSpawns.add(new Biome.SpawnEntry(client.game.entity.monster.SlimeEntity.class, 1, 1, 1));
	}

	@Override
	public TreeFeature getRandomTree(Random random) {
		return shoreTreeFeature;
	}
	
	@Override
	public int getGrassColor(client.game.util.BlockPosition pos) {
		// Scaling by 0.0225 makes the tint change slowly: position (100, 200) samples the noise at
		// (2.25, 4.5).
		double noiseValue = grassColorNoise.getValue((double) pos.getX() * 0.0225, (double) pos.getZ() * 0.0225);
		// Samples below -0.1 pick the first color; all others give the same color the foliage
		// uses.
		return (noiseValue < -0.1 ? 5011004 : 6975545);
	}
    
	@Override
	public int getFoliageColor(client.game.util.BlockPosition pos) {
		return 6975545;
	}

	@Override
	public FlowerBlock.FlowerType pickRandomFlower(Random random, client.game.util.BlockPosition pos)
	{
		return FlowerBlock.FlowerType.SHORE_FLOWER;
	}

	@Override
	public void genTerrainBlocks(client.game.world.World world, Random random, client.game.world.chunk.ChunkBuffer chunk, int x, int z, double noise)
	{
		// The same noise at 0.25 scale varies much faster, so the water patches stay small; zero
		// or negative samples skip the edit.
		double noiseValue = grassColorNoise.getValue((double) x * 0.25, (double) z * 0.25);

		if (noiseValue > 0) {
			// Masking with 15 gives the column inside the chunk, e.g. x = -3 gives 13; the chunk
			// calls pass localZ before localX.
			int localX = x & 15;
			int localZ = z & 15;
			int y = 256;

			// find the topmost non-air block; at sea level it becomes water, sometimes with a lily pad on top
			while (--y >= 0) {
				if (chunk.getBlockState(localZ, y, localX).getBlock().getMaterial() != client.game.block.material.Material.AIR) {
					// Only a top block exactly at height 62 is replaced; a higher or lower
					// surface, or existing water, is left as it is.
					if (y == 62 && chunk.getBlockState(localZ, y, localX).getBlock() != client.game.init.Blocks.WATER) {
						chunk.setBlockState(localZ, y, localX, client.game.init.Blocks.WATER.getDefaultState());
						// A lily pad is added only when the sample lies between 0 and 0.12.
						if(noiseValue < 0.12) {
							chunk.setBlockState(localZ, y + 1, localX, client.game.init.Blocks.LILY_PAD.getDefaultState());
						}
					}
					break;
				}
			}
		}
		// Runs for every column, whether or not the water edit happened.
		generateBiomeTerrain(world, random, chunk, x, z, noise);
	}
}
