// Stand-in for the game's block state test: a state of one block whose properties pass the tests added.
package game.engine.block.state.filter;

import game.core.block.Block;
import game.core.block.property.Property;
import game.core.block.state.BlockState;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class StateFilter implements Predicate<BlockState> {
    private final Block block;
    private final List<Predicate<BlockState>> tests = new ArrayList<>();

    private StateFilter(Block block) {
        this.block = block;
    }

    public static StateFilter keyed(Block block) {
        return new StateFilter(block);
    }

    public <T extends Comparable<T>> StateFilter with(Property<T> property, com.google.common.base.Predicate<? super T> test) {
        tests.add(state -> test.apply(state.getValue(property)));
        return this;
    }

    @Override
    public boolean test(BlockState state) {
        return state.getBlock() == block && tests.stream().allMatch(t -> t.test(state));
    }
}
