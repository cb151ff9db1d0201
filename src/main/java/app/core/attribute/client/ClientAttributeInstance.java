/*
 * Client-side attribute instance that belongs to an owner, carries a name and bounds set at
 * construction, and routes damage to that owner. The reset, handle and apply hooks do nothing, and
 * isActive always returns true.
 */
package app.core.attribute.client;

import game.core.util.DamageSource;
import app.core.attribute.AbstractAttributeInstance;
import app.core.attribute.AttributeOwner;

public class ClientAttributeInstance extends AbstractAttributeInstance
{

    public final AttributeOwner attribute;
    public final String name;

    public ClientAttributeInstance(AttributeOwner attribute, String name, float max, float health)
    {
        super(attribute.getDescriptor());
        this.setBounds(max, health);
        this.attribute = attribute;
        this.name = name;
    }

    protected void reset(){}

    protected void handle(game.core.nbt.CompoundTag source) {}

    protected void apply(game.core.nbt.CompoundTag source) {}

    public boolean isActive()
    {
        return true;
    }

    @Override
    public boolean damage(DamageSource source, float amount)
    {
        // Returns false for sources it is invulnerable to; otherwise the owner's damagePart
        // decides, given this instance.
        return isInvulnerableTo(source) ? false : attribute.damagePart(this, source, amount);
    }

    public boolean matches(AbstractAttributeInstance instance)
    {
        // Also true when the argument is the owner object itself.
        return this == instance || attribute == instance;
    }
}
