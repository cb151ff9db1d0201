// Stand-in for the game's entity part base (a hit box of a multi-part entity, made in its owner's
// world): its size (setBounds), its set-up (reset) and its save hooks (handle reads, apply writes).
package app.core.attribute;

import game.core.nbt.CompoundTag;
import game.core.world.World;

public abstract class AbstractAttributeInstance extends game.core.entity.Entity {
    public AbstractAttributeInstance(World world) {
        super(world);
    }

    public void setBounds(float width, float height) {
        setSize(width, height);
    }

    protected abstract void reset();

    protected abstract void handle(CompoundTag source);

    protected abstract void apply(CompoundTag source);

    @Override
    protected void entityInit() {
        reset();
    }

    @Override
    protected void readEntityFromNBT(CompoundTag data) {
        handle(data);
    }

    @Override
    protected void writeEntityToNBT(CompoundTag data) {
        apply(data);
    }

    /** Whether flights and clicks can hit it. */
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean canBeCollidedWith() {
        return isActive();
    }
}
