/*
 * Keeps a fixed list of stored values paired index-for-index with display values, plus a current
 * index that picks one pair. The constructor checks that the arrays match and that the default
 * lies in range. select, setIndex, next, reset and load move the index, and getValue and
 * getUserValue read both arrays through it. load and save store the selected value under the key
 * in a Properties object, and unknown or absent input falls back to the default index.
 */
package __s.__s;

import java.util.Properties;

import org.apache.commons.lang3.ArrayUtils;

import __h.StringUtil;

public class IndexedProperty
{
    private int[] indexes = null;
    private int defaultIndex = 0;
    private String key = null;
    private String[] values = null;
    private String comment = null;
    private String[] userValues = null;
    private int currentIndex = 0;

    public IndexedProperty(String key, String[] values, String comment, String[] userValues, int defaultValue)
    {
        this.key = key;
        this.values = values;
        this.comment = comment;
        this.userValues = userValues;
        this.defaultIndex = defaultValue;

        // Both arrays are read with the same index, so equal lengths keep getUserValue valid
        // wherever getValue is.
        if (values.length != userValues.length)
        {
            throw new IllegalArgumentException("Property and user values have different lengths: " + values.length + " != " + userValues.length);
        }

        // This also rejects empty arrays, since no default can fit in a length of zero.
        if (defaultValue < 0 || defaultValue >= values.length)
        {
            throw new IllegalArgumentException("Invalid default value: " + defaultValue);
        }

        this.currentIndex = defaultValue;
    }

    public boolean select(String sel)
    {
        if (sel == null)
        {
            this.currentIndex = this.defaultIndex;
            return false;
        }

        // indexOf compares with equals and gives -1 when sel is absent; for example, with values
        // {"off","on"} and default 0, select("fast") ends at index 0 and returns false.
        this.currentIndex = ArrayUtils.indexOf(this.values, sel);

        if (this.currentIndex < 0 || this.currentIndex >= this.values.length)
        {
            this.currentIndex = this.defaultIndex;
            return false;
        }

        return true;
    }

    public void next()
    {
        // Steps forward and wraps: with three values, index 2 becomes 0, so repeated calls cycle
        // through every entry.
        this.currentIndex++;

        if (this.currentIndex < 0 || this.currentIndex >= this.values.length)
        {
            this.currentIndex = 0;
        }
    }

    public void setIndex(int ind)
    {
        this.currentIndex = ind;

        if (this.currentIndex < 0 || this.currentIndex >= this.values.length)
        {
            // Unlike next, an out-of-range index falls back to the default rather than to 0.
            this.currentIndex = this.defaultIndex;
        }
    }

    public int getIndex()
    {
        return this.currentIndex;
    }

    public String getUserValue()
    {
        return this.userValues[this.currentIndex];
    }

    public String getValue()
    {
        return this.values[this.currentIndex];
    }

    public String getComment()
    {
        return this.comment;
    }

    public String getKey()
    {
        return this.key;
    }

    public void reset()
    {
        this.currentIndex = this.defaultIndex;
    }

    public boolean load(Properties props)
    {
        // Resetting first means a missing or unmatched entry leaves the default selected, not
        // whatever was selected before.
        this.reset();

        if (props == null)
        {
            return false;
        }
        else
        {
            String s = props.getProperty(this.key);
            return s == null ? false : this.select(s);
        }
    }

    public void save(Properties props)
    {
        if (props != null)
        {
            // Writes the stored value, not the user value, so load can read it back through
            // select.
            props.setProperty(this.getKey(), this.getValue());
        }
    }

    @Override
    public String toString()
    {
        return this.key + "=" + this.getValue() + " [" + StringUtil.join(this.values) + "], value: " + this.currentIndex;
    }
}
