// Stand-in for the game's attribute instance on the server: its base value (kept in the attribute's
// range), recomputed when marked dirty; a change tells the map.
package __i.__s.__z.__mb;

import game.core.entity.ai.attributes.AttributeInstance;

public class ServerAttributeInstance implements AttributeInstance {
    private final BaseAttributeMap map;
    private final IAttribute attribute;
    private double baseValue;
    private double cachedValue;
    private boolean needsUpdate = true;

    public ServerAttributeInstance(BaseAttributeMap map, IAttribute attribute) {
        this.map = map;
        this.attribute = attribute;
        this.baseValue = attribute.getDefaultValue();
    }

    @Override
    public IAttribute getDescriptor() {
        return attribute;
    }

    @Override
    public double getBaseValue() {
        return baseValue;
    }

    @Override
    public void setBaseValue(double value) {
        if (value != baseValue) {
            baseValue = value;
            markDirty();
            map.onAttributeModified(this);
        }
    }

    public void markDirty() {
        needsUpdate = true;
    }

    /**
     * The value is the clamped base value alone, with no modifiers applied, unlike the game's
     * attribute instance, which applies its modifiers before clamping.
     */
    @Override
    public double getValue() {
        if (needsUpdate) {
            cachedValue = attribute.clampValue(baseValue);
            needsUpdate = false;
        }
        return cachedValue;
    }
}
