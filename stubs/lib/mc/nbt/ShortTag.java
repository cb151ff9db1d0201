// Stand-in for the game's binary NBT short tag (type 2).
package lib.mc.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ShortTag extends Tag.Primitive {
    private short value;

    ShortTag() {
    }

    public ShortTag(short value) {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeShort(value);
    }

    @Override
    void load(DataInput input, int depth, SizeTracker tracker) throws IOException {
        tracker.accountBits(80L);
        value = input.readShort();
    }

    @Override
    public byte getTypeId() {
        return (byte) 2;
    }

    @Override
    public Tag copy() {
        return new ShortTag(value);
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && value == ((ShortTag) other).value;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ value;
    }

    public short getValue() {
        return value;
    }

    @Override
    public long getLong() {
        return value;
    }
}
