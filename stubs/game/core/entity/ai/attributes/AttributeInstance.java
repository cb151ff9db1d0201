// Stand-in for the game's attribute instance: one attribute's base value on one entity, and the
// value that it comes to.
package game.core.entity.ai.attributes;

import __i.__s.__z.__mb.IAttribute;

public interface AttributeInstance {
    IAttribute getDescriptor();

    double getBaseValue();

    void setBaseValue(double value);

    double getValue();

    /** getValue's other name. */
    default double getAttributeValue() {
        return getValue();
    }
}
