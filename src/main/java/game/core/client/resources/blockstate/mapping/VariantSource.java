package game.core.client.resources.blockstate.mapping;

import java.util.Map;

import game.core.block.Block;
import game.core.block.state.BlockState;
import game.core.client.render.model.VariantKey;

/**
 * Maps the states of a block to variant keys.
 * 
 */
public interface VariantSource {
	
	/**
	 * Maps each valid state of the block to a variant key, possibly alongside earlier results.
	 */
	public Map<BlockState, VariantKey> variants(Block block);

}
