/*
 * Collects a variant key for every state of every registered block. It uses the VariantSource that
 * was put for a block, or a new DefaultVariantProvider when none was put, and leaves out excluded
 * blocks completely. Both lookups compare blocks by identity.
 */
package game.core.client.resources.blockstate.mapping;

import com.google.common.base.Objects;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import game.core.block.Block;
import game.core.block.state.BlockState;
import game.core.client.render.model.VariantKey;

public class RemappingTable {

	private Map<Block, VariantSource> replacements = Maps.newIdentityHashMap();
	private Set<Block> excluded = Sets.newIdentityHashSet();
	
	public void put(Block block, VariantSource source) {
		replacements.put(block, source);
	}

	public void exclude(Block... blocks) {
		Collections.addAll(excluded, blocks);
	}

	public Map<BlockState, VariantKey> resolve() {
		Map<BlockState, VariantKey> result = Maps.newIdentityHashMap();
		
		// Exclusion is checked first, so an excluded block gets no keys even if a replacement was
		// put for it.
		for (Block block : Block.registry) 
			if (excluded.contains(block)) continue;
			else result.putAll(Objects.firstNonNull(replacements.get(block), new DefaultVariantProvider()).variants(block));
		
		return result;
	}
	
}
