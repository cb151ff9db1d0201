/*
 * Keys each state by its block's registry location and the formatted string of all its properties,
 * which is normal for a block that has no properties.
 */
package game.core.client.resources.blockstate.mapping;

import game.core.block.Block;
import game.core.block.state.BlockState;
import game.core.client.render.model.VariantKey;
import game.core.util.ResourceLocation;

public class DefaultVariantProvider extends AbstractVariantProvider {	

	@Override
	protected VariantKey variant(BlockState state) {
		// Create a variant for the block state
		return new VariantKey(
			(ResourceLocation) Block.registry.getKey(state.getBlock()), 
			format(state.getProperties())
		);
	}
	
}
