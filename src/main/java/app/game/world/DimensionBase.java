package app.game.world;

import app.game.data.DataTag;

public abstract class DimensionBase
{
    public final String name;
    /**
     * Starts false. Only activate or setActive changes it.
     */
    private boolean active;

    public DimensionBase(final String name)
    {
        this.name = name;
    }

    public abstract void update(final DataTag context);

    public abstract void reset(final DataTag context);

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
