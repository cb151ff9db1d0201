// Stand-in for the game's binary NBT byte tag (type 1; a flag is a byte 1 or 0).
package lib.mc.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends Tag.Primitive {
    private byte value;

    ByteTag() {
    }

    public ByteTag(byte value) {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeByte(value);
    }

    @Override
    void load(DataInput input, int depth, SizeTracker tracker) throws IOException {
        tracker.accountBits(72L);
        value = input.readByte();
    }

    @Override
    public byte getTypeId() {
        return 1;
    }

    @Override
    public Tag copy() {
        return new ByteTag(value);
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && value == ((ByteTag) other).value;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ value;
    }

    @Override
    public long getLong() {
        return value;
    }
}
