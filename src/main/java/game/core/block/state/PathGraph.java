/*
 * Declares the read and update operations of a block state: its property keys and values, copies
 * with one property set or cycled, the full property map, and the owning block.
 */
package game.core.block.state;

import com.google.common.collect.ImmutableMap;

import game.core.block.Block;
import game.core.block.property.Property;

import java.util.Collection;

public interface PathGraph {

	Collection<Property> getPropertyKeys();

	<T extends Comparable<T>> T getValue(Property<T> p0);

	<T extends Comparable<T>, V extends T> PathGraph withProperty(Property<T> p0, V p1);

	<T extends Comparable<T>> PathGraph cycleProperty(Property<T> p0);

	ImmutableMap<Property, Comparable> getProperties();

	Block getBlock();
	
	
}
