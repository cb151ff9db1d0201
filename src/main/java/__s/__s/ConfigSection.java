package __s.__s;

import java.util.LinkedHashMap;
import java.util.Map;

/** A shader pack's profile: the values it gives options ("profile.NAME=OPTION=VALUE ..." in shaders.properties). */
public class ConfigSection
{
    private final String name;
    private final Map<String, String> values = new LinkedHashMap<String, String>();

    public ConfigSection(String name, String spec)
    {
        this.name = name;
        for (String entry : spec.trim().split("\\s+"))
        {
            int i = entry.indexOf('=');
            if (i > 0)
            {
                this.values.put(entry.substring(0, i), entry.substring(i + 1));
            }
        }
    }

    public String getName()
    {
        return this.name;
    }

    public String[] getKeys()
    {
        return this.values.keySet().toArray(new String[0]);
    }

    public String getValue(String key)
    {
        return this.values.get(key);
    }
}
