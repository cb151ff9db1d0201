// Stand-in for the game's enum block-state property: the enum's constants (those the filter
// allows) by their names.
package game.core.block.property;

import com.google.common.base.Predicate;
import game.core.util.StringSerializable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EnumProperty<T extends Enum<T> & StringSerializable> extends Property<T> {
    private final List<T> values = new ArrayList<>();

    protected EnumProperty(String name, Class<T> valueClass, Predicate<T> filter) {
        super(name, valueClass);
        for (T value : valueClass.getEnumConstants()) {
            if (filter == null || filter.apply(value)) {
                values.add(value);
            }
        }
    }

    public static <T extends Enum<T> & StringSerializable> EnumProperty<T> create(String name, Class<T> valueClass) {
        return new EnumProperty<>(name, valueClass, value -> true);
    }

    public static <T extends Enum<T> & StringSerializable> EnumProperty<T> create(String name, Class<T> valueClass, Predicate<T> filter) {
        return new EnumProperty<>(name, valueClass, filter);
    }

    @Override
    public Collection<T> getAllowedValues() {
        return values;
    }

    @Override
    public String getName(T value) {
        return value.getName();
    }
}
