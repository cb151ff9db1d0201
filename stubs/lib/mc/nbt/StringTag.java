// Stand-in for the game's binary NBT string tag (type 8).
package lib.mc.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StringTag extends Tag {
    private String value;

    StringTag() {
    }

    public StringTag(String value) {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeUTF(value);
    }

    @Override
    void load(DataInput input, int depth, SizeTracker tracker) throws IOException {
        tracker.accountBits(288L);
        value = input.readUTF();
        tracker.accountBits(16L * value.length());
    }

    @Override
    public byte getTypeId() {
        return 8;
    }

    @Override
    public Tag copy() {
        return new StringTag(value);
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && value.equals(((StringTag) other).value);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ value.hashCode();
    }
}
