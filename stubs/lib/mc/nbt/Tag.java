// Stand-in for the game's binary NBT tag base: a typed value that writes itself to and loads itself from a
// stream; the compound and the list are game.core.nbt's (Tag.Collection), whose entries NbtIo writes.
package lib.mc.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class Tag {
    abstract void write(DataOutput output) throws IOException;

    abstract void load(DataInput input, int depth, SizeTracker tracker) throws IOException;

    public abstract byte getTypeId();

    public abstract Tag copy();

    /** Writes the value (no type id or name). */
    public final void writeData(DataOutput output) throws IOException {
        write(output);
    }

    /** Reads a value of the type id (2 short, 3 int, 6 double, 7 byte array); null for another type. */
    public static Tag read(byte id, DataInput input, int depth, SizeTracker tracker) throws IOException {
        // Only ids 2, 3, 6 and 7 are loaded here. A byte (1) or string (8) id gives null even
        // though those classes exist, and so do ids 4, 5 and 9 to 12, which the NBT format also
        // defines.
        Tag tag = id == 2 ? new ShortTag() : id == 3 ? new IntTag() : id == 6 ? new DoubleTag() : id == 7 ? new ByteArrayTag() : null;
        if (tag != null) {
            tag.load(input, depth, tracker);
        }
        return tag;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getTypeId();
    }

    /** A tag of other values (game.core.nbt's compound and list), written and read entry by entry. */
    public abstract static class Collection extends Tag {
        @Override
        void write(DataOutput output) throws IOException {
            writeEntries(output);
        }

        @Override
        void load(DataInput input, int depth, SizeTracker tracker) throws IOException {
            loadEntries(input, depth, tracker);
        }

        protected abstract void writeEntries(DataOutput output) throws IOException;

        protected abstract void loadEntries(DataInput input, int depth, SizeTracker tracker) throws IOException;
    }

    /** A number tag, read as any number type. */
    /** A number tag; the narrower and floating forms of a whole number are cut from its long value. */
    public abstract static class Primitive extends Tag {
        public abstract long getLong();

        public int getInt() {
            return (int) getLong();
        }

        public short getShort() {
            return (short) getLong();
        }

        public byte getByte() {
            return (byte) getLong();
        }

        public double getDouble() {
            return getLong();
        }

        public float getFloat() {
            return getLong();
        }
    }
}
