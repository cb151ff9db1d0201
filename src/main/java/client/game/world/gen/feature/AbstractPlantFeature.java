/*
 * Base for plant features: it supplies a ground check that accepts air, leaves and a fixed set of
 * blocks, an empty postProcess hook, and a helper that lays dirt through placeBlock only where
 * dirt is absent.
 */
package client.game.world.gen.feature;

import game.core.block.Block;
import game.core.block.material.Material;
import game.core.registry.Blocks;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public abstract class AbstractPlantFeature extends Feature {

	public AbstractPlantFeature(boolean notify) {
		super(notify);
	}

	/**
	 * Returns true for air or leaves material or any listed block; anything else, such as stone or
	 * sand, gives false.
	 */
	protected boolean canGrowOn(Block ground) {
		Material groundMaterial = ground.getMaterial();
		if (groundMaterial != Material.air
				&& groundMaterial != Material.leaves &&
				ground != Blocks.grass &&
				ground != Blocks.dirt &&
				ground != Blocks.log &&
				ground != Blocks.log2 &&
				ground != Blocks.sapling &&
				ground != Blocks.vine) {
			return false;
		}

		return true;

	}

	public void postProcess(World w, Random r, BlockPos pos) {

	}

	protected void placeDirtUnlessPresent(World w, BlockPos pos) {
		
		if (w.getBlockState(pos).getBlock() != Blocks.dirt) {
			
			placeBlock(w, pos, Blocks.dirt.getDefaultState());
			
		}
		
	}

}
