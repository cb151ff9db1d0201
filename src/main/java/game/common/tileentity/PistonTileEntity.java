/*
 * Tracks a block being carried by a piston: it advances progress from 0 to 1, pushes entities in
 * the moving block's box, and at the end turns the moving-piston placeholder back into the carried
 * block state. The fields come from the four-argument constructor or from readFromNbt. getProgress
 * and the getOffset methods blend lastProgress and progress so rendering can draw between ticks.
 * clearPistonTileEntity jumps straight to the finished state.
 */
package game.common.tileentity;

import com.google.common.collect.Lists;
import __i.__s.__i.Blocks;
import app.game.tileentity.TileEntity;
import game.core.block.Block;
import game.core.block.state.BlockState;
import game.core.entity.Entity;
import game.core.nbt.CompoundTag;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.util.Tickable;

import java.util.List;

public class PistonTileEntity
        extends TileEntity
        implements Tickable {
    /**
     * The carried block state, which is put back into the world when the move ends.
     */
    private BlockState pistonState;
    private Direction facing;
    private boolean extending;
    private boolean renderHead;
    private float progress;
    private float lastProgress;
    private List<Entity> movingEntries = Lists.newArrayList();

    public PistonTileEntity() {
    }


    public PistonTileEntity(BlockState pistonState, Direction facing, boolean extending, boolean renderHead) {
        this.pistonState = pistonState;
        this.facing = facing;
        this.extending = extending;
        this.renderHead = renderHead;
    }


    public BlockState getPistonState() {
        return pistonState;
    }


    @Override
    public int getMetadata() {
        return 0;
    }


    public boolean isExtending() {
        return extending;
    }


    public Direction getFacing() {
        return facing;
    }


    public boolean shouldRenderHead() {
        return renderHead;
    }


    /**
     * ticks is the fraction of a tick to blend. Values above 1 are capped at 1, but values below 0
     * are not. For example, last 0.5, progress 1.0 and ticks 0.5 give 0.75.
     */
    public float getProgress(float ticks) {
        if (ticks > 1.0F) {
            ticks = 1.0F;
        }

        return lastProgress + (progress - lastProgress) * ticks;
    }


    public float getOffsetX(float ticks) {
        // When extending, the offset runs from -1 to 0 along the facing axis, and when retracting
        // it runs from 1 to 0. For example, facing +X while extending at progress 0.5 gives -0.5.
        return extending ? (getProgress(ticks) - 1.0F) * facing.getFrontOffsetX() : (1.0F - getProgress(ticks)) * facing.getFrontOffsetX();
    }


    public float getOffsetY(float ticks) {
        return extending ? (getProgress(ticks) - 1.0F) * facing.getFrontOffsetY() : (1.0F - getProgress(ticks)) * facing.getFrontOffsetY();
    }


    public float getOffsetZ(float ticks) {
        return extending ? (getProgress(ticks) - 1.0F) * facing.getFrontOffsetZ() : (1.0F - getProgress(ticks)) * facing.getFrontOffsetZ();
    }


    private void moveEntities(float progress, float amount) {
        // Converts progress into the argument getMovingBoundingBox takes: 1 - progress when
        // extending, and progress - 1 when retracting.
        if (extending) {
            progress = 1.0F - progress;
        } else {
            --progress;
        }

        BoundingBox boundingBox = Blocks.movingPiston.getMovingBoundingBox(this.world, this.pos, this.pistonState, progress, facing);

        if (boundingBox != null) {
            List<Entity> list = this.world.getEntitiesInBox((Entity) null, boundingBox);

            if (!list.isEmpty()) {
                // movingEntries is only scratch space here: it is filled from this box and emptied
                // after the loop.
                this.movingEntries.addAll(list);

                for (Entity entry : this.movingEntries) {
                    // With a slime block while extending, each entity's velocity on the facing
                    // axis is set to that direction's unit offset instead of being moved. The
                    // other axes keep their velocity.
                    if (this.pistonState.getBlock() == Blocks.slimeBlock && this.extending) {
                        // Entities on this block are launched instead of being pushed
                        switch (facing.getAxis()) {
                            case X:
                                entry.motionX = facing.getFrontOffsetX();
                                break;

                            case Y:
                                entry.motionY = facing.getFrontOffsetY();
                                break;

                            case Z:
                                entry.motionZ = facing.getFrontOffsetZ();
                        }
                    } else {
                        // Otherwise the entity is shifted by amount along the facing direction.
                        entry.moveEntity(amount * facing.getFrontOffsetX(), amount * facing.getFrontOffsetY(), amount * facing.getFrontOffsetZ());
                    }
                }

                this.movingEntries.clear();
            }
        }
    }


    public void clearPistonTileEntity() {
        // Only acts if the move is not yet complete and a world is attached. Setting both fields
        // to 1 makes getProgress report a finished move from then on.
        if (lastProgress < 1.0F && this.world != null) {
            progress = lastProgress = 1.0F;
            this.world.removeTileEntity(pos);
            invalidate();
            // Restores the block only if the placeholder is still there, so whatever now occupies
            // the position is not overwritten.
            if (world.getBlockState(pos).getBlock() == Blocks.movingPiston) {
                this.world.setBlockState(this.pos, this.pistonState, 3);
                this.world.notifyNeighbors(this.pos, this.pistonState.getBlock());
            }
        }
    }


    public void update() {
        lastProgress = progress;

        // This update runs once the previous tick already reached 1: a final push of 0.25, then
        // removal and restoration of the block.
        if (lastProgress >= 1.0F) {
            moveEntities(1.0F, 0.25F);
            this.world.removeTileEntity(pos);
            invalidate();
            if (world.getBlockState(pos).getBlock() == Blocks.movingPiston) {
                this.world.setBlockState(this.pos, this.pistonState, 3);
                this.world.notifyNeighbors(this.pos, this.pistonState.getBlock());
            }
        } else {
            // In steps of 0.5, tick 1 goes 0 to 0.5, tick 2 goes 0.5 to 1.0, and tick 3 takes the
            // finishing branch.
            progress += 0.5F;

            if (progress >= 1.0F) {
                progress = 1.0F;
            }

            if (extending) {
                // Only extension pushes entities mid-move. The amount is this tick's step plus
                // 0.0625, for example 0.5 + 0.0625 = 0.5625.
                moveEntities(progress, progress - lastProgress + 0.0625F);
            }
        }
    }


    @Override
    public void readFromNbt(CompoundTag nbtTagCompound) {
        super.readFromNbt(nbtTagCompound);
        pistonState = Block.getBlockById(nbtTagCompound.getInteger("blockId")).getStateFromMeta(nbtTagCompound.getInteger("blockData"));
        facing = Direction.byIndex(nbtTagCompound.getInteger("facing"));
        // Both fields take the saved value, so blending starts without a jump.
        lastProgress = progress = nbtTagCompound.getFloat("progress");
        extending = nbtTagCompound.getBoolean("extending");
    }


    @Override
    public void writeToNbt(CompoundTag nbtTagCompound) {
        super.writeToNbt(nbtTagCompound);
        // The state is stored as a block id plus metadata, and readFromNbt rebuilds it from those
        // two values.
        nbtTagCompound.setInteger("blockId", Block.getIdFromBlock(pistonState.getBlock()));
        nbtTagCompound.setInteger("blockData", pistonState.getBlock().getMetaFromState(pistonState));
        nbtTagCompound.setInteger("facing", facing.getIndex());
        // Saves lastProgress, not progress, so a reloaded piston resumes from the last completed
        // tick.
        nbtTagCompound.setFloat("progress", lastProgress);
        nbtTagCompound.setBoolean("extending", extending);
    }

}
