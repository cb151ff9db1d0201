// Stand-in for the game's tile entity: the data that a block keeps at its position in a world.
package app.game.tileentity;

import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.world.World;
import net.minecraft.network.Packet;

public class TileEntity extends game.engine.blockentity.BlockEntity {
    protected World world;
    /** The origin until a world puts it somewhere (an item drawn by its tile entity has none). */
    protected BlockPos pos = BlockPos.ORIGIN;
    private boolean dirty;
    private boolean invalid;

    public void setWorldAndPos(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    public World getWorld() {
        return world;
    }

    public boolean hasWorld() {
        return world != null;
    }

    /** The block at the tile entity's position. */
    public game.core.block.Block getBlockType() {
        return world.getBlockState(pos).getBlock();
    }

    /** getMetadata's other name. */
    public int getBlockMetadata() {
        return getMetadata();
    }

    /** The meta of the block at the tile entity's position. */
    public int getMetadata() {
        return world.getBlockState(pos).getBlock().getMetaFromState(world.getBlockState(pos));
    }

    public BlockPos getPos() {
        return pos;
    }

    public void readFromNBT(CompoundTag tag) {
        // Loading sets nothing here, whereas the game's tile entity reads x, y and z back into its
        // position.
        readFromNbt(tag);
    }

    /** The other form of readFromNBT that tile entities override; the two reach the same load. */
    public void readFromNbt(CompoundTag tag) {
    }

    public void writeToNBT(CompoundTag tag) {
        writeToNbt(tag);
    }

    /** The other form of writeToNBT that tile entities override; the two reach the same save. */
    public void writeToNbt(CompoundTag tag) {
        // No "id" is written here, whereas the game's tile entity writes one and throws when its
        // class has none.
        tag.setInteger("x", pos.getX());
        tag.setInteger("y", pos.getY());
        tag.setInteger("z", pos.getZ());
    }

    public void markDirty() {
        // Only the flag is set here, whereas the game's tile entity also marks its chunk as
        // changed when it has a world.
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

    /** The world removed it from its position. */
    public void invalidate() {
        invalid = true;
    }

    public boolean isInvalid() {
        return invalid;
    }

    /** The stand-in caches no block or metadata of its position, so there is nothing to forget. */
    public void updateContainingBlockInfo() {
    }

    public Packet getDescriptionPacket() {
        return getUpdatePacket();
    }

    /** getDescriptionPacket's other name. */
    public Packet getUpdatePacket() {
        return null;
    }

    /** A block event sent to this tile entity; true when it was handled. */
    public boolean receiveClientEvent(int id, int type) {
        return false;
    }

    /** How far off (squared) the tile entity is still drawn. */
    public double getMaxRenderDistanceSquared() {
        return 4096.0D;
    }

    public boolean onlyOpsCanSetNbt() {
        return false;
    }
}
