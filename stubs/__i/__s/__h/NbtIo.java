// Stand-in for the game's NBT reader and writer: a compound in the binary form (a named root compound; each
// entry its type id, name and value; an end byte 0), gzipped for files; numbers and byte arrays go through
// lib.mc.nbt's tags, lists hold compounds.
package __i.__s.__h;

import game.core.nbt.CompoundTag;
import game.core.nbt.ListTag;
import lib.mc.nbt.ByteArrayTag;
import lib.mc.nbt.SizeTracker;
import lib.mc.nbt.Tag;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class NbtIo {
    /** Reads a gzipped compound. */
    public static CompoundTag read(InputStream in) throws IOException {
        return readData(new DataInputStream(new BufferedInputStream(new GZIPInputStream(in))));
    }

    /** Writes the compound gzipped. */
    public static void write(CompoundTag tag, OutputStream out) throws IOException {
        DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)));
        write(tag, (DataOutput) data);
        data.close();
    }

    public static CompoundTag readData(DataInput in) throws IOException {
        if (in.readByte() != 10) {
            throw new IOException("Root tag must be a named compound tag");
        }
        in.readUTF();
        return readCompound(in, 0, new SizeTracker(Long.MAX_VALUE));
    }

    public static void write(CompoundTag tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        writeCompound(tag, out);
    }

    /** The compound's entries: each its type id, name and value (through the value's tag); then an end byte 0. */
    public static void writeCompound(CompoundTag tag, DataOutput out) throws IOException {
        for (String key : tag.getAllKeys()) {
            Tag value = tag.get(key);
            if (value == null) {
                throw new IOException("No binary form for the value under " + key);
            }
            out.writeByte(value.getTypeId());
            out.writeUTF(key);
            value.writeData(out);
        }
        out.writeByte(0);
    }

    /** The list's entries: the type of its compounds (10), their count, each compound. */
    public static void writeList(ListTag list, DataOutput out) throws IOException {
        // The element type is always written as compound, whatever the list holds. The game's
        // writer writes the list's actual element type.
        out.writeByte(10);
        out.writeInt(list.tagCount());
        for (int i = 0; i < list.tagCount(); i++) {
            writeCompound(list.getCompoundTagAt(i), out);
        }
    }

    /**
     * Only lists of compounds are read back. For any other element type the count is read but none
     * of the entries, so they are left in the stream. The game's reader reads lists of every tag
     * type.
     */
    public static ListTag readList(DataInput in, int depth, SizeTracker tracker) throws IOException {
        byte type = in.readByte();
        int count = in.readInt();
        ListTag list = new ListTag();
        for (int i = 0; i < count && type == 10; i++) {
            list.appendTag(readCompound(in, depth + 1, tracker));
        }
        return list;
    }

    public static CompoundTag readCompound(DataInput in, int depth, SizeTracker tracker) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (byte id = in.readByte(); id != 0; id = in.readByte()) {
            String key = in.readUTF();
            if (id == 10) {
                tag.setTag(key, readCompound(in, depth + 1, tracker));
            } else if (id == 9) {
                tag.setTag(key, readList(in, depth, tracker));
            } else if (id == 8) {
                tag.setString(key, in.readUTF());
            } else if (id == 1) {
                tag.setByte(key, in.readByte());
            } else {
                Tag value = Tag.read(id, in, depth, tracker);
                if (value == null) {
                    throw new IOException("Unknown tag type " + id + " under " + key);
                }
                // Every number other than a short or an int is stored through getDouble, so a long
                // or a float comes back as a double. The game's reader keeps each number's own tag
                // type.
                tag.setTag(key, id == 7 ? ((ByteArrayTag) value).getByteArray() : id == 2 ? (Object) ((Tag.Primitive) value).getShort()
                        : id == 3 ? (Object) ((Tag.Primitive) value).getInt() : (Object) ((Tag.Primitive) value).getDouble());
            }
        }
        return tag;
    }
}
