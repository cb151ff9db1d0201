// Stand-in for the game's ranged attribute: a key, a default kept between a minimum and a maximum,
// and a readable name ("Max Health") that the server's attribute map also finds it by.
package __i.__s.__z.__mb;

public class NamedAttribute implements IAttribute {
    private final IAttribute parent;
    private final String unlocalizedName;
    private final double defaultValue;
    private final double minimum;
    private final double maximum;
    private String name;
    private boolean watched;

    /**
     * No check is made that the minimum is at most the maximum or that the default lies between
     * them, unlike the game's ranged attribute, which throws for either.
     */
    public NamedAttribute(IAttribute parent, String unlocalizedName, double defaultValue, double minimum, double maximum) {
        this.parent = parent;
        this.unlocalizedName = unlocalizedName;
        this.defaultValue = defaultValue;
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public NamedAttribute setName(String name) {
        this.name = name;
        return this;
    }

    public NamedAttribute setWatched(boolean watched) {
        this.watched = watched;
        return this;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getUnlocalizedName() {
        return unlocalizedName;
    }

    @Override
    public IAttribute getParent() {
        return parent;
    }

    @Override
    public double getDefaultValue() {
        return defaultValue;
    }

    @Override
    public double clampValue(double value) {
        return Math.max(minimum, Math.min(maximum, value));
    }

    @Override
    public boolean isWatched() {
        return watched;
    }
}
