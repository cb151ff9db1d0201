// Stand-in for the game's block-state container: the properties of one block and its states, one
// shared object for each set of values, so states compare by identity.
package game.core.block.state;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import game.core.block.Block;
import game.core.block.property.Property;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BlockStateContainer {
    private final Block block;
    private final ImmutableList<Property> properties;
    private final Map<Map<Property, Comparable>, StateImplementation> states = new HashMap<>();
    private final StateImplementation baseState;

    public BlockStateContainer(Block block, Property... properties) {
        this.block = block;
        this.properties = ImmutableList.copyOf(properties);
        Map<Property, Comparable> values = new LinkedHashMap<>();
        for (Property property : properties) {
            values.put(property, (Comparable) property.getAllowedValues().iterator().next());
        }
        this.baseState = state(values);
    }

    private StateImplementation state(Map<Property, Comparable> values) {
        return states.computeIfAbsent(values, v -> new StateImplementation(ImmutableMap.copyOf(v)));
    }

    public Block getBlock() {
        return block;
    }

    public Collection<Property> getProperties() {
        return properties;
    }

    public BlockState getBaseState() {
        return baseState;
    }

    public BlockState getDefaultState() {
        return baseState;
    }

    public BlockState getDefault() {
        return baseState;
    }

    public BlockState defaults() {
        return baseState;
    }

    /** Every state of the block: each combination of the property values. */
    public List<BlockState> getValidStates() {
        List<BlockState> all = new ArrayList<>();
        all.add(baseState);
        for (Property property : properties) {
            List<BlockState> next = new ArrayList<>();
            for (BlockState state : all) {
                for (Object value : property.getAllowedValues()) {
                    next.add(state.withProperty(property, (Comparable) value));
                }
            }
            all = next;
        }
        return all;
    }

    private class StateImplementation implements game.engine.block.state.ExtendedBlockState {
        private final ImmutableMap<Property, Comparable> values;
        /** The block's id and the state's metadata, each worked out at its first use. */
        private int stateId = -1, cachedIndex = -1;

        @Override
        public int getStateId() {
            return stateId >= 0 ? stateId : (stateId = Block.getIdFromBlock(block));
        }

        @Override
        public int getCachedIndex() {
            return cachedIndex >= 0 ? cachedIndex : (cachedIndex = block.getMetaFromState(this));
        }

        StateImplementation(ImmutableMap<Property, Comparable> values) {
            this.values = values;
        }

        @Override
        public Collection<Property> getPropertyKeys() {
            return values.keySet();
        }

        @Override
        public <T extends Comparable<T>> T getValue(Property<T> property) {
            if (!values.containsKey(property)) {
                throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
            }
            return property.getValueClass().cast(values.get(property));
        }

        @Override
        public <T extends Comparable<T>, V extends T> BlockState withProperty(Property<T> property, V value) {
            if (!values.containsKey(property)) {
                throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
            }
            if (!property.getAllowedValues().contains(value)) {
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + block);
            }
            if (values.get(property).equals(value)) {
                return this;
            }
            Map<Property, Comparable> next = new LinkedHashMap<>(values);
            next.put(property, value);
            return state(next);
        }

        @Override
        public <T extends Comparable<T>> BlockState cycleProperty(Property<T> property) {
            List<T> allowed = new ArrayList<>(property.getAllowedValues());
            int index = allowed.indexOf(getValue(property));
            return withProperty(property, allowed.get((index + 1) % allowed.size()));
        }

        @Override
        public ImmutableMap<Property, Comparable> getProperties() {
            return values;
        }

        @Override
        public Block getBlock() {
            return block;
        }

        @Override
        public String toString() {
            return values.isEmpty() ? String.valueOf(block) : block + "" + values;
        }
    }
}
