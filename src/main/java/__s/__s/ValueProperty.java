package __s.__s;

import org.apache.commons.lang3.ArrayUtils;

/**
 * A shader pack's option: one of the pack's values for it (chosen now: the enabled value; the pack's own: the disabled
 * value), shown on the shader options screen under its title.
 */
public class ValueProperty extends IndexedProperty
{
    private final String disabledValue;

    /** The option named in a pack, set to value of its values; path: the pack file that defines it. */
    public ValueProperty(String name, String comment, String value, String[] values, String defaultValue, String path)
    {
        super(name, values, comment, values, ArrayUtils.indexOf(values, value));
        this.disabledValue = defaultValue;
    }

    public String getName()
    {
        return this.getKey();
    }

    public String getTitle()
    {
        return this.getName();
    }

    public String getEnabledValue()
    {
        return this.getValue();
    }

    public String getDisabledValue()
    {
        return this.disabledValue;
    }
}
