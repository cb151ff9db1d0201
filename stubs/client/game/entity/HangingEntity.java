// Stand-in for the game's hanging entity: an entity held by the block at its hanging position
// (hangingPos), with its facing and its size in pixels; every 100 ticks one that is no longer on a
// valid surface is gone (onBroken), and a hit takes it down the same way. It is saved only when
// saveToTag says so.
package client.game.entity;

import game.core.entity.Entity;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.DamageSource;
import game.core.util.Direction;
import game.core.world.World;

public abstract class HangingEntity extends Entity {
    protected BlockPos hangingPos;
    protected Direction facing;
    /** Spawned even where it could not hang (placed by a command or a lead). */
    public boolean forceSpawn;
    private int checkTicks;

    public HangingEntity(World world) {
        super(world);
        setSize(0.5F, 0.5F);
    }

    public HangingEntity(World world, BlockPos pos) {
        this(world);
        this.hangingPos = pos;
    }

    @Override
    protected void entityInit() {
        initData();
    }

    /** Its data slots (a plain hanging entity has none). */
    protected void initData() {
    }

    public BlockPos getHangingPos() {
        return hangingPos;
    }

    public void setBoundingBox(BoundingBox box) {
        this.boundingBox = box;
    }

    @Override
    public BoundingBox getEntityBoundingBox() {
        return boundingBox != null && hangingPos != null ? boundingBox : super.getEntityBoundingBox();
    }

    public void updateFacing(Direction direction) {
        this.facing = direction;
    }

    public abstract int getWidthPixels();

    public abstract int getHeightPixels();

    /** Whether it is drawn at this squared distance from the camera. */
    public boolean isInRenderRange(double distance) {
        return distance < 4096.0D;
    }

    public abstract void onBroken(Entity breaker);

    public abstract boolean onValidSurface();

    /** Whether it is written to its world's save. */
    public boolean saveToTag(CompoundTag tag) {
        writeCustomData(tag);
        return true;
    }

    @Override
    public void tick() {
        if (checkTicks++ == 100) {
            checkTicks = 0;
            if (!removed && !onValidSurface()) {
                setDead();
                onBroken(null);
            }
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (!removed) {
            setDead();
            onBroken(source.getEntity());
        }
        return true;
    }
}
