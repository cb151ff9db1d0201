package __s.__s;

import __i.__s.__o.__j.__z.BaseSetting;

public class SlotSetting extends BaseSetting
{
    /**
     * Slot number kept next to the base setting's state.
     */
    int slot;

    public SlotSetting(int slot, BaseSetting.Owner owner, int defaultValue)
    {
        // Passes a zero first argument and the default format to the base setting.
        super(0, owner, BaseSetting.Format.DEFAULT_FORMAT, defaultValue);
        this.slot = slot;
    }
}
