// Stand-in for the game's block-state property: a name and the values a block state may hold under it.
package game.core.block.property;

import java.util.Collection;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;

    protected Property(String name, Class<T> valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    /** A true/false property (the form some files use). */
    public static BooleanProperty create(String name) {
        return BooleanProperty.create(name);
    }

    public String getName() {
        return name;
    }

    public Class<T> getValueClass() {
        return valueClass;
    }

    public abstract Collection<T> getAllowedValues();

    public String getName(T value) {
        return value.toString();
    }

    /** The name of a value of this property (the form the model mapping calls). */
    @SuppressWarnings("unchecked")
    public String getValueName(Comparable value) {
        return getName((T) value);
    }

    @Override
    public String toString() {
        return name;
    }
}
