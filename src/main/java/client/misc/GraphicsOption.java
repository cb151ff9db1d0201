/*
 * Exposes a four-state graphics choice on top of ChoiceOption, with fixed keys and labels whose
 * array positions are the indices tested by the is* methods.
 */
package client.misc;

public class GraphicsOption extends ChoiceOption
{
    /**
     * Positions must stay aligned with VALUE_LABELS and with the index constants 0 to 3 checked
     * below.
     */
    public static final String[] VALUE_KEYS = new String[]{"default", "fast", "fancy", "off"};
    public static final String[] VALUE_LABELS = new String[]{"Default", "Fast", "Fancy", "OFF"};

    public GraphicsOption(String key, String label, int index)
    {
        super(key, VALUE_KEYS, label, VALUE_LABELS, index);
    }

    public boolean isDefault()
    {
        return getIndex() == 0;
    }

    public boolean isFast()
    {
        return getIndex() == 1;
    }

    public boolean isFancy()
    {
        return getIndex() == 2;
    }

    public boolean isOff()
    {
        return getIndex() == 3;
    }

    @Override
    public boolean setFromString(String value)
    {
        // "none" is accepted as an alias of "off"
        if (org.apache.commons.lang3.StringUtils.equals(value, "none")) {
            value = "off";
        }

        return super.setFromString(value);
    }
}
