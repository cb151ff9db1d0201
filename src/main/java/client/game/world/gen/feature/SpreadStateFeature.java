/*
 * Spreads one fixed flower state over 64 random spots near the origin, setting it on air the
 * flower block accepts; init fixes the block and its type and can be called again to reuse the
 * feature.
 */
package client.game.world.gen.feature;

import __i.__s.__n.BaseFlowerBlock;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class SpreadStateFeature extends Feature {
	
	private BaseFlowerBlock source;
	private BlockState placedState;
	
	public SpreadStateFeature(BaseFlowerBlock source, BaseFlowerBlock.FlowerType stateSource) {
		init(source, stateSource);
	}
	
	public void init(BaseFlowerBlock source, BaseFlowerBlock.FlowerType stateSource) {
		this.source = source;
		this.placedState = this.source.getDefaultState().withProperty(source.getTypeProperty(), stateSource);
	}

	@Override
	public boolean generate(World w, Random r, BlockPos pos) {

		for (int i = 0; i < 64; i++) {

			// Offsets fall in -7..7 on x and z and -3..3 on y, biased toward the centre because
			// each is the difference of two draws.
			BlockPos blockPos = pos.add(r.nextInt(8) - r.nextInt(8), r.nextInt(4) - r.nextInt(4), r.nextInt(8) - r.nextInt(8));

			if (w.isAirBlock(blockPos)) {

				// without a sky, nothing is placed at the top layer
				if (!w.provider.hasSkyLight() && blockPos.getY() >= 255) continue;

				if (source.canBlockStay(w, blockPos, this.placedState)) w.setBlockState(blockPos, this.placedState, 2);

			}

		}

		return true;

	}
	
}
