/*
 * A named slot that keeps a sparse map from integer offsets to integer values, with source and
 * address passed to the base slot. Offsets never set read as zero, and setting an offset again
 * overwrites it. The kind is always the default and cannot be changed.
 */
package __i.__s.__o.__u.__h;

import __i.__s.__e.Keyed;
import __i.__s.__e.Kind;
import __i.__s.__r.Source;
import __i.__s.__u.BaseSlot;
import __i.__s.__u.Slot;
import __i.__s.__z.__mm.Context;
import __i.__s.__z.__mm.Scope;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * A slot that maps integral values to integral values.
 */
public class ValueMap extends BaseSlot implements Keyed {

    /** The name of the map. */
    private String name;

    /** The values in the map. */
    private Map<Integer, Integer> values = Maps.newHashMap();

    public ValueMap(String name, Source source, int address) {
        super(source, address);
        this.name = name;
    }

    public int getValue(int offset) {
        // Checking the key first avoids unboxing a missing entry; after setValue(4, 7), offset 4
        // gives 7 and offset 5 gives 0.
        return values.containsKey(offset) ? values.get(offset) : 0;
    }

    public void setValue(int offset, int value) {
        values.put(offset, value);
    }

    /**
     * Counts only stored offsets, including those explicitly set to zero.
     */
    public int size() {
        return values.size();
    }

    @Override
    public boolean isFixed() {
        return false;
    }

    @Override
    public void setKind(Kind kind) {
    }

    @Override
    public Kind getKind() {
        return Kind.DEFAULT;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Slot resolve(Context context, Scope scope) {
        throw new UnsupportedOperationException();
    }
}
