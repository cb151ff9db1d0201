package client.misc;

/**
 * An option with one of a list of values: each value has a key (as the options file keeps it) and a
 * label (as a button shows it); the index says which one is chosen.
 */
public class ChoiceOption implements OptionSource
{
    private final String key;
    private final String[] valueKeys;
    private final String label;
    private final String[] valueLabels;
    private int index;

    public ChoiceOption(String key, String[] valueKeys, String label, String[] valueLabels, int index)
    {
        this.key = key;
        this.valueKeys = valueKeys;
        this.label = label;
        this.valueLabels = valueLabels;
        this.index = index;
    }

    public String getKey()
    {
        return key;
    }

    public int getIndex()
    {
        return index;
    }

    public String getValueKey()
    {
        return valueKeys[index];
    }

    /** Chooses the value of that key; false (and no change) when there is none. */
    public boolean setFromString(String value)
    {
        for (int i = 0; i < valueKeys.length; i++)
        {
            if (valueKeys[i].equals(value))
            {
                index = i;
                return true;
            }
        }

        return false;
    }

    @Override
    public String getDisplayString()
    {
        return label + ": " + valueLabels[index];
    }

    @Override
    public void next()
    {
        index = (index + 1) % valueKeys.length;
    }
}
