/*
 * Walks down from the given position, stopping at y 2, to the first non-air block, and returns
 * false unless it is water; otherwise it turns dirt and sand into clay in a disk three blocks
 * thick centred there.
 */
package client.game.world.gen.feature;

import game.core.block.Block;
import game.core.registry.Blocks;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class DiskFeature extends Feature {

	private Block stateToPlace = Blocks.clay;
	private int maxRadius;

	public DiskFeature(int maxRadius) {
		this.maxRadius = maxRadius;
	}

	@Override
	public boolean generate(World w, Random r, BlockPos pos) {

		// descend to the first non-air block
		while (w.isAirBlock(pos) && pos.getY() > 2) {
			pos = pos.down();
		}

		if (w.getBlockState(pos).getBlock() != Blocks.water) {
			return false;
		}
		
		// The radius runs from 2 to maxRadius - 1, so maxRadius must exceed 2 or nextInt throws;
		// maxRadius 6 gives 2 to 5.
		int r1 = r.nextInt(maxRadius - 2) + 2;
		int r2 = 1;
		
		for (int i = pos.getX() - r1; i <= pos.getX() + r1; i++) {
			for (int wot = pos.getZ() - r1; wot <= pos.getZ() + r1; wot++) {
				
				int xx = i - pos.getX();
				int zz = wot - pos.getZ();
				
				// Keeps only columns inside the circle; with r1 3, offset (2,2) passes because 8
				// <= 9.
				if (xx * xx + zz * zz <= r1 * r1) {
					for (int j = pos.getY() - r2; j <= pos.getY() + r2; j++) {
						BlockPos blockPos = new BlockPos(i, j, wot);
						Block state = w.getBlockState(blockPos).getBlock();
						if (state == Blocks.dirt || state == Blocks.sand) {
							w.setBlockState(blockPos, stateToPlace.getDefaultState(), 2);
						}
					}
				}
				
			}
		}

		return true;
		
	}

}
