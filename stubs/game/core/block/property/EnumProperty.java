// Stand-in for the game's block-state property over the constants of an enum (all, or those that a filter lets through).
package game.core.block.property;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    private final List<T> values = new ArrayList<>();

    protected EnumProperty(String name, Class<T> valueClass, Predicate<T> filter) {
        super(name, valueClass);
        for (T value : valueClass.getEnumConstants()) {
            if (filter == null || filter.apply(value)) {
                values.add(value);
            }
        }
    }

    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> valueClass) {
        return new EnumProperty<>(name, valueClass, null);
    }

    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> valueClass, Predicate<T> filter) {
        return new EnumProperty<>(name, valueClass, filter);
    }

    @Override
    public Collection<T> getAllowedValues() {
        return values;
    }
}
