// Stand-in for the game's block-state matcher: a state of one block whose properties pass the tests given.
package client.game.block.state.pattern;

import com.google.common.base.Predicate;
import game.core.block.Block;
import game.core.block.property.Property;
import game.core.block.state.BlockState;

import java.util.HashMap;
import java.util.Map;

public class BlockStateMatcher implements Predicate<BlockState> {
    private final Block block;
    private final Map<Property<?>, Predicate<?>> tests = new HashMap<>();

    private BlockStateMatcher(Block block) {
        this.block = block;
    }

    public static BlockStateMatcher forBlock(Block block) {
        return new BlockStateMatcher(block);
    }

    public <T extends Comparable<T>> BlockStateMatcher where(Property<T> property, Predicate<? extends T> test) {
        // This stub never checks that the block has the property; the game's matcher throws
        // IllegalArgumentException in where for a property that the block's states lack.
        tests.put(property, test);
        return this;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean apply(BlockState state) {
        if (state == null || state.getBlock() != block) {
            return false;
        }
        for (Map.Entry<Property<?>, Predicate<?>> entry : tests.entrySet()) {
            if (!((Predicate) entry.getValue()).apply(state.getValue((Property) entry.getKey()))) {
                return false;
            }
        }
        return true;
    }
}
