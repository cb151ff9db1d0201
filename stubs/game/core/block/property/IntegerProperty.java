// Stand-in for the game's whole-number block-state property (min to max).
package game.core.block.property;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IntegerProperty extends Property<Integer> {
    private final List<Integer> values = new ArrayList<>();

    protected IntegerProperty(String name, int min, int max) {
        super(name, Integer.class);
        if (min < 0 || max <= min) {
            throw new IllegalArgumentException("Bad range for " + name + ": " + min + ".." + max);
        }
        for (int i = min; i <= max; i++) {
            values.add(i);
        }
    }

    public static IntegerProperty ofRange(String name, int min, int max) {
        return create(name, min, max);
    }

    public static IntegerProperty create(String name, int min, int max) {
        return new IntegerProperty(name, min, max);
    }

    @Override
    public Collection<Integer> getAllowedValues() {
        return values;
    }
}
