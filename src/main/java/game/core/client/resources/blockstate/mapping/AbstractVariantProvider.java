/*
 * Builds a variant key for every valid state of a block by passing each state to the subclass's
 * variant method, and provides format to turn a property map into a comma-separated name=value
 * string. Results go into one insertion-ordered cache that variants returns itself, so it is never
 * cleared and entries from blocks handled earlier stay in it.
 */
package game.core.client.resources.blockstate.mapping;

import com.google.common.collect.Maps;

import java.util.Map;

import game.core.block.Block;
import game.core.block.state.BlockState;
import game.core.block.property.Property;
import game.core.client.render.model.VariantKey;

public abstract class AbstractVariantProvider implements VariantSource {

	public String format(Map<Property, Comparable> states) {
		StringBuilder builder = new StringBuilder();
		
		for (Map.Entry<Property, Comparable> entry : states.entrySet()) {
			if (builder.length() != 0) builder.append(",");
			Property property = entry.getKey();
			Comparable value = entry.getValue();
			builder.append(property.getName());
			builder.append("=");
			builder.append(property.getValueName(value));
		}
		
		// A state with no properties formats as normal.
		if (builder.length() == 0) builder.append("normal");
		return builder.toString();
	}

	@Override
	public Map<BlockState, VariantKey> variants(Block block) {
		for (BlockState blockState : block.getStateContainer().getValidStates()) {
			cache.put(blockState, variant(blockState));
		}	
		return cache;
	}
	
	/**
	 * Convert a block state into its variant key.
	 * 
	 * @param state Block state
	 * @return Variant key
	 */
	protected abstract VariantKey variant(BlockState state);
	protected Map<BlockState, VariantKey> cache = Maps.newLinkedHashMap();
	
}
