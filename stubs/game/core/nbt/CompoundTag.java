// Stand-in for the game's NBT compound: named values (numbers, strings, compounds, lists).
package game.core.nbt;

import __i.__s.__h.NbtIo;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import lib.mc.nbt.ByteArrayTag;
import lib.mc.nbt.ByteTag;
import lib.mc.nbt.DoubleTag;
import lib.mc.nbt.IntTag;
import lib.mc.nbt.ShortTag;
import lib.mc.nbt.SizeTracker;
import lib.mc.nbt.StringTag;
import lib.mc.nbt.Tag;

public class CompoundTag extends Tag.Collection {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public byte getTypeId() {
        return 10;
    }

    @Override
    protected void writeEntries(DataOutput output) throws IOException {
        NbtIo.writeCompound(this, output);
    }

    @Override
    protected void loadEntries(DataInput input, int depth, SizeTracker tracker) throws IOException {
        values.putAll(NbtIo.readCompound(input, depth, tracker).values);
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    public void setTag(String key, Object tag) {
        values.put(key, tag);
    }

    public void removeTag(String key) {
        values.remove(key);
    }

    /** removeTag's other name. */
    public void remove(String key) {
        removeTag(key);
    }

    public void setString(String key, String value) {
        values.put(key, value);
    }

    public void setInteger(String key, int value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        setString(key, value);
    }

    public void setInt(String key, int value) {
        setInteger(key, value);
    }

    public void putInt(String key, int value) {
        setInteger(key, value);
    }

    public void putBoolean(String key, boolean value) {
        // Kept as a Boolean, where the game stores a byte 1 or 0; getByte here reads it as 0.
        values.put(key, value);
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    /** A compound or list under a key (setTag's other name). */
    public void set(String key, Object tag) {
        setTag(key, tag);
    }

    public boolean has(String key, int type) {
        return hasKey(key, type);
    }

    /** True for a true flag or a byte other than 0 (the binary form keeps a flag as a byte). */
    public boolean getBoolean(String key) {
        Object value = values.get(key);
        return Boolean.TRUE.equals(value) || value instanceof Byte && (Byte) value != 0;
    }

    public void setFloat(String key, float value) {
        values.put(key, value);
    }

    public float getFloat(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).floatValue() : 0.0F;
    }

    public void putShort(String key, short value) {
        values.put(key, value);
    }

    public short getShort(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).shortValue() : 0;
    }

    public Set<String> getAllKeys() {
        return values.keySet();
    }

    public Set<String> getKeys() {
        return getAllKeys();
    }

    /**
     * The tag of the value under key (lib.mc.nbt's): a compound or list itself, a number, string, flag (a byte)
     * or byte array in its tag; null for none and for a value with no binary form (a float).
     */
    public Tag get(String key) {
        Object value = values.get(key);
        return value instanceof Tag ? (Tag) value : value instanceof String ? new StringTag((String) value)
                : value instanceof Byte ? new ByteTag((Byte) value) : value instanceof Boolean ? new ByteTag((byte) ((Boolean) value ? 1 : 0))
                : value instanceof Short ? new ShortTag((Short) value) : value instanceof Integer ? new IntTag((Integer) value)
                : value instanceof Double ? new DoubleTag((Double) value) : value instanceof byte[] ? new ByteArrayTag((byte[]) value) : null;
    }

    public void put(String key, Object tag) {
        setTag(key, tag);
    }

    public boolean contains(String key, int type) {
        return hasKey(key, type);
    }

    public ListTag getList(String key, int type) {
        return getTagList(key, type);
    }

    /** Whether key holds a value of the type (1 byte, 3 int, 8 string, 9 list, 10 compound). */
    public boolean hasKey(String key, int type) {
        Object value = values.get(key);
        // Type ids beyond these five, 99 for any number included, only test that a value is
        // present, where the game checks the exact type.
        return type == 1 ? value instanceof Byte || value instanceof Boolean : type == 3 ? value instanceof Integer : type == 8 ? value instanceof String
                : type == 9 ? value instanceof ListTag : type == 10 ? value instanceof CompoundTag : value != null;
    }

    public void setByte(String key, byte value) {
        values.put(key, value);
    }

    public void putByte(String key, byte value) {
        setByte(key, value);
    }

    public byte getByte(String key) {
        Object value = values.get(key);
        // Only a stored byte counts; the game's getByte also narrows an int or short, which reads
        // 0 here.
        return value instanceof Byte ? (Byte) value : 0;
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    public int getInteger(String key) {
        Object value = values.get(key);
        // Only an Integer counts, where the game converts any stored number; a byte or short reads
        // 0 here.
        return value instanceof Integer ? (Integer) value : 0;
    }

    public int getInt(String key) {
        return getInteger(key);
    }

    public CompoundTag getCompound(String key) {
        return getCompoundTag(key);
    }

    /** Whether every value of other stands equal here (compounds compared the same way). */
    public boolean containsAll(CompoundTag other) {
        for (Map.Entry<String, Object> entry : other.values.entrySet()) {
            Object mine = values.get(entry.getKey());
            boolean same = entry.getValue() instanceof CompoundTag && mine instanceof CompoundTag
                    ? ((CompoundTag) mine).containsAll((CompoundTag) entry.getValue()) : entry.getValue().equals(mine);
            if (!same) {
                return false;
            }
        }
        return true;
    }

    public CompoundTag getCompoundTag(String key) {
        Object value = values.get(key);
        return value instanceof CompoundTag ? (CompoundTag) value : new CompoundTag();
    }

    /** The list under key (type 10: of compounds); an empty list when there is none. */
    public ListTag getTagList(String key, int type) {
        Object value = values.get(key);
        // The type is ignored: the game gives an empty list when the elements are of another type.
        return value instanceof ListTag ? (ListTag) value : new ListTag();
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            // Byte arrays are shared with the copy, whereas the game's copy clones them.
            copy.values.put(entry.getKey(), value instanceof CompoundTag ? ((CompoundTag) value).copy() : value instanceof ListTag ? ((ListTag) value).copy() : value);
        }
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag && values.equals(((CompoundTag) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
