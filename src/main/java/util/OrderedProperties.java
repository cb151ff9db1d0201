/*
 * Keeps key insertion order beside the inherited table: put records keys in a linked set, and
 * keySet and keys read it back, first pruned to keys the table still holds.
 */
package util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

// Properties that report their keys in insertion order
public class OrderedProperties extends Properties
{
    private Set<Object> orderedKeys = new LinkedHashSet<Object>();

    @Override
    public synchronized Object put(Object key, Object value)
    {
        // A key put again keeps its first position.
        orderedKeys.add(key);
        return super.put(key, value);
    }

    @Override
    public Set<Object> keySet()
    {
        Set<Object> current = super.keySet();
        orderedKeys.retainAll(current);
        return Collections.unmodifiableSet(orderedKeys);
    }

    @Override
    public synchronized Enumeration<Object> keys()
    {
        return Collections.enumeration(keySet());
    }
}
