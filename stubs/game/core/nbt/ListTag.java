// Stand-in for the game's NBT list: compounds (or floats: a pose's angles) in order.
package game.core.nbt;

import __i.__s.__h.NbtIo;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import lib.mc.nbt.SizeTracker;
import lib.mc.nbt.Tag;

public class ListTag extends Tag.Collection {
    private final List<Object> tags = new ArrayList<>();

    @Override
    public byte getTypeId() {
        return 9;
    }

    @Override
    protected void writeEntries(DataOutput output) throws IOException {
        NbtIo.writeList(this, output);
    }

    @Override
    protected void loadEntries(DataInput input, int depth, SizeTracker tracker) throws IOException {
        tags.addAll(NbtIo.readList(input, depth, tracker).tags);
    }

    public void appendTag(CompoundTag tag) {
        tags.add(tag);
    }

    public void add(CompoundTag tag) {
        appendTag(tag);
    }

    public void addFloat(float value) {
        // Compounds and floats can be mixed here, where the game's list refuses an element of a
        // type other than its first.
        tags.add(value);
    }

    /** The float at index (0 when there is none). */
    public float getFloat(int index) {
        return index >= 0 && index < tags.size() && tags.get(index) instanceof Float ? (Float) tags.get(index) : 0.0F;
    }

    public void removeTag(int index) {
        // Returns nothing, where the game's removeTag returns the removed element.
        tags.remove(index);
    }

    public int size() {
        return tagCount();
    }

    public CompoundTag get(int index) {
        return getCompoundTagAt(index);
    }

    public CompoundTag getCompound(int index) {
        return getCompoundTagAt(index);
    }

    public int tagCount() {
        return tags.size();
    }

    public CompoundTag getCompoundTagAt(int index) {
        return index >= 0 && index < tags.size() && tags.get(index) instanceof CompoundTag ? (CompoundTag) tags.get(index) : new CompoundTag();
    }

    public ListTag copy() {
        ListTag copy = new ListTag();
        for (Object tag : tags) {
            copy.tags.add(tag instanceof CompoundTag ? ((CompoundTag) tag).copy() : tag);
        }
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListTag && tags.equals(((ListTag) o).tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
