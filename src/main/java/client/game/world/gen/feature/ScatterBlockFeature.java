/*
 * Makes ten tries to place short cactus columns on air spots around the position; each block goes
 * in only where the cactus can stay, and the method returns true.
 */
package client.game.world.gen.feature;

import game.core.registry.Blocks;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class ScatterBlockFeature extends Feature {

	@Override
	public boolean generate(World w, Random r, BlockPos pos) {
		for (int amt = 0; amt < 10; amt++) {
			// Each offset is the difference of two draws, so x and z fall in -7..7 and y in -3..3,
			// clustered near the centre.
			BlockPos scatter = pos.add(r.nextInt(8) - r.nextInt(8),
					r.nextInt(4) - r.nextInt(4), r.nextInt(8) - r.nextInt(8));
			if (w.isAirBlock(scatter)) {
				// stack a short column of 1 to 3 blocks
				int size = 1 + r.nextInt(r.nextInt(3) + 1);
				for (int s = 0; s < size; s++) {
					if (Blocks.cactus.canStayAt(w, scatter.up(s))) w.setBlockState(scatter.up(s),
							Blocks.cactus.getDefaultState(), 2);
				}
			}
		}
		return true;
	}

}
