/*
 * Finds ValueProperty entries by name and tests ConfigSection objects against them. matches walks
 * each key of a section, looks up the property of that name with find, and compares that
 * property's enabled or disabled value with the section's value. findMatching returns the first
 * section that passes. A null array gives null or false instead of an exception.
 */
package __s.__s;

import __h.StringUtil;

public class PropertyLookup
{
    public static ValueProperty find(String key, ValueProperty[] props)
    {
        if (props == null)
        {
            return null;
        }
        else
        {
            for (int i = 0; i < props.length; ++i)
            {
                ValueProperty vp = props[i];

                // A linear scan, so when names repeat, the first entry in the array wins.
                if (vp.getName().equals(key))
                {
                    return vp;
                }
            }

            return null;
        }
    }

    public static ConfigSection findMatching(ConfigSection[] css, ValueProperty[] props, boolean def)
    {
        if (css == null)
        {
            return null;
        }
        else
        {
            for (int i = 0; i < css.length; ++i)
            {
                ConfigSection cs = css[i];

                // Array order decides the result when more than one section would match.
                if (matches(cs, props, def))
                {
                    return cs;
                }
            }

            return null;
        }
    }

    /**
     * enabled picks whether each property's enabled or disabled value is compared against the
     * section's value.
     */
    public static boolean matches(ConfigSection cs, ValueProperty[] props, boolean enabled)
    {
        if (cs == null)
        {
            return false;
        }
        else if (props == null)
        {
            return false;
        }
        else
        {
            String[] keys = cs.getKeys();

            for (int i = 0; i < keys.length; ++i)
            {
                String key = keys[i];
                ValueProperty vp = find(key, props);

                // keys without a matching property are ignored
                if (vp != null)
                {
                    String propertyValue = enabled ? vp.getEnabledValue() : vp.getDisabledValue();
                    String sectionValue = cs.getValue(key);

                    // One mismatch rejects the section; a section whose keys name no known
                    // property matches.
                    if (!StringUtil.equals(propertyValue, sectionValue))
                    {
                        return false;
                    }
                }
            }

            return true;
        }
    }
}
