package game.core.client.resources.blockstate.mapping;

import java.util.Map;

import game.core.content.Item;
import game.core.content.state.BlockState;
import game.core.client.render.model.VariantKey;

/**
 * Maps the states of a block to variant keys.
 * 
 */
public interface VariantSource {
	
	/**
	 * Maps each valid state of the block to a variant key, possibly alongside earlier results.
	 */
	public Map<BlockState, VariantKey> variants(Item block);

}
