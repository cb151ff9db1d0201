package client.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A module setting, kept in one list for the config and the click GUI. Its key is the owning
 * module's name, '_', and the setting's name. A setting is a toggle (Boolean), a slider (number
 * with min, max and step) or a mode (one of its options, by index).
 */
public class Setting<T> {
    public static List<Setting> settings = new ArrayList<Setting>();
    private final String key;
    private T value;
    private T min;
    private T max;
    private double step;
    private int index;
    public boolean enumMode;
    public boolean hasSlider;
    public boolean hasToggle;
    public List<String> options = new ArrayList<String>();

    public Setting(String key, T value) {
        this.key = key;
        this.value = value;
        this.hasToggle = value instanceof Boolean;
        settings.add(this);
    }

    public Setting(String key, T value, T min, T max, double step) {
        this(key, value);
        this.min = min;
        this.max = max;
        this.step = step;
        this.hasSlider = true;
    }

    public Setting(String module, String name, int index) {
        this(module + "_" + name, null);
        this.index = index;
        this.enumMode = true;
    }

    /** Whether an on/off setting is on. */
    public boolean isEnabled() {
        return Boolean.TRUE.equals(this.value);
    }

    public String getKey() {
        return this.key;
    }

    public T getValue() {
        return this.value;
    }

    /**
     * A number is held between its min and max.
     */
    public void setValue(T value) {
        if (value instanceof Double && this.min instanceof Double) {
            value = (T) Double.valueOf(Math.max((Double) this.min, Math.min((Double) this.max, (Double) value)));
        }
        this.value = value;
    }

    public T getMin() {
        return this.min;
    }

    public T getMax() {
        return this.max;
    }

    public double getStep() {
        return this.step;
    }

    /**
     * Whether the mode's current option has that name, whatever its case.
     */
    public boolean is(String option) {
        return this.enumMode && getEnumName(this.index).equalsIgnoreCase(option);
    }

    public boolean isSelected(String option) {
        return is(option);
    }

    /**
     * Selects the option of that name; a name that isn't an option changes nothing.
     */
    public void select(String option) {
        if (this.options.contains(option)) {
            this.index = this.options.indexOf(option);
        }
    }

    public int getEnumIndex() {
        return this.index;
    }

    /**
     * An index outside the options selects the first option.
     */
    public void setEnumIndex(int index) {
        this.index = index >= 0 && index < this.options.size() ? index : 0;
    }

    public String getEnumName(int index) {
        return index >= 0 && index < this.options.size() ? this.options.get(index) : "";
    }

    public double getNumberValue() {
        return this.value instanceof Number ? ((Number) this.value).doubleValue() : 0.0D;
    }
}
