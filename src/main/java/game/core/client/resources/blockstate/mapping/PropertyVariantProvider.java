/*
 * Builds variant keys whose name comes from the value of one chosen property or, when none is set,
 * from the block's registry key, with an optional suffix added to the end. The chosen property and
 * every ignored property are taken out of a copy of the state's properties before the rest are
 * formatted into the variant string. Instances can only be made through the nested Builder,
 * because the constructor is private.
 */
package game.core.client.resources.blockstate.mapping;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import game.core.block.Block;
import game.core.block.state.BlockState;
import game.core.block.property.Property;
import game.core.client.render.model.VariantKey;

public class PropertyVariantProvider extends AbstractVariantProvider {
	
	private final Property property;
	private final String suffix;
	private final List<Property> ignored;

	public static class Builder {
		private Property property;
		private String suffix;				
		/**
		 * Properties from repeated ignore calls add up in this list.
		 */
		private final List<Property> ignored = Lists.newArrayList();

		public PropertyVariantProvider.Builder property(Property property) {
			this.property = property;
			return this;
		}

		public PropertyVariantProvider.Builder suffix(String suffix) {
			this.suffix = suffix;
			return this;
		}
		
		public PropertyVariantProvider.Builder ignore(Property... properties) {
			Collections.addAll(ignored, properties);
			return this;
		}

		public PropertyVariantProvider build() {
			return new PropertyVariantProvider(property, suffix, ignored);
		}
	}
	
	private PropertyVariantProvider(Property property, String suffix, List<Property> ignored) {
		this.property = property;
		this.suffix = suffix;
		this.ignored = ignored;
	}

	@Override
	protected VariantKey variant(BlockState state) {
		// Copy the property map so that entries can be removed
		Map<Property, Comparable> values = Maps.newLinkedHashMap(state.getProperties());
		// Determine the variant string
		String key;
		// Removing the chosen property both returns its value for the name and keeps it out of the
		// variant string. For example, property facing with value north and suffix _x gives the
		// name north_x.
		if (property == null) key = Block.registry.getKey(state.getBlock()).toString();
		else key = property.getValueName(values.remove(property));
		// Apply any desired suffix to the key
		if (suffix != null) key = key + suffix;
		// Remove all of the ignored properties
		for (Property ignoredProperty : ignored) {
			values.remove(ignoredProperty);
		}
		// Convert the remaining properties into the variant
		return new VariantKey(key, format(values));
	}

}
