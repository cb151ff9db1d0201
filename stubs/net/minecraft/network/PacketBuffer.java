// Stand-in for the game's packet buffer: a netty buffer that also carries item stacks (item id,
// count and damage in the bytes; a stack's tag travels beside them, in order, as the stand-in
// connection stays in this process).
package net.minecraft.network;

import client.game.item.ItemStack;
import game.core.nbt.CompoundTag;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayDeque;
import java.util.Deque;

public class PacketBuffer {
    private final ByteBuf buf;
    /**
     * Tags travel only within this one PacketBuffer object, so a second PacketBuffer over the same
     * bytes finds an empty queue, unlike the game's buffer, which writes the tag into the bytes.
     */
    private final Deque<CompoundTag> tags = new ArrayDeque<>();

    public PacketBuffer() {
        this(Unpooled.buffer());
    }

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public void writeByte(int value) {
        buf.writeByte(value);
    }

    public byte readByte() {
        return buf.readByte();
    }

    public void writeBoolean(boolean value) {
        buf.writeBoolean(value);
    }

    public boolean readBoolean() {
        return buf.readBoolean();
    }

    public void writeInt(int value) {
        buf.writeInt(value);
    }

    public int readInt() {
        return buf.readInt();
    }

    /** Writes the stack's item id (-1 for no stack), count and damage; its tag goes beside them. */
    public void writeItemStackToBuffer(ItemStack stack) {
        if (stack == null) {
            buf.writeShort(-1);
            return;
        }
        CompoundTag nbt = stack.writeToNBT(new CompoundTag());
        buf.writeShort(nbt.getInteger("id"));
        buf.writeByte(stack.stackSize);
        buf.writeShort(nbt.getInteger("Damage"));
        buf.writeBoolean(stack.hasTagCompound());
        if (stack.hasTagCompound()) {
            tags.add(stack.getTagCompound().copy());
        }
    }

    /** The stack that writeItemStackToBuffer wrote, or null. */
    public ItemStack readItemStackFromBuffer() {
        int id = buf.readShort();
        if (id < 0) {
            return null;
        }
        CompoundTag nbt = new CompoundTag();
        nbt.setInteger("id", id);
        nbt.setByte("Count", buf.readByte());
        nbt.setInteger("Damage", buf.readShort());
        if (buf.readBoolean()) {
            nbt.setTag("tag", tags.poll());
        }
        return ItemStack.loadFromNBT(nbt);
    }
}
