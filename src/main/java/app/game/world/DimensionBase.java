/*
 * Abstract base for a named dimension whose subclasses define update and reset against a
 * CompoundTag context; it keeps an active flag that stays false until activate or setActive
 * changes it.
 */
package app.game.world;

import game.core.nbt.CompoundTag;

public abstract class DimensionBase
{
    public final String name;
    private boolean active;

    public DimensionBase(final String name)
    {
        this.name = name;
    }

    public abstract void update(final CompoundTag context);

    public abstract void reset(final CompoundTag context);

    public void activate()
    {
        this.setActive(true);
    }

    public void setActive(final boolean bool)
    {
        this.active = bool;
    }

    public boolean isActive()
    {
        return this.active;
    }
}
