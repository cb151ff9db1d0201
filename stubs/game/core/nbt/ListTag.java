// Stand-in for the game's NBT list: compounds in order.
package game.core.nbt;

import java.util.ArrayList;
import java.util.List;

public class ListTag {
    private final List<CompoundTag> tags = new ArrayList<>();

    public void appendTag(CompoundTag tag) {
        tags.add(tag);
    }

    public void add(CompoundTag tag) {
        appendTag(tag);
    }

    public void removeTag(int index) {
        tags.remove(index);
    }

    public int size() {
        return tagCount();
    }

    public CompoundTag getCompound(int index) {
        return getCompoundTagAt(index);
    }

    public int tagCount() {
        return tags.size();
    }

    public CompoundTag getCompoundTagAt(int index) {
        return index >= 0 && index < tags.size() ? tags.get(index) : new CompoundTag();
    }

    public ListTag copy() {
        ListTag copy = new ListTag();
        for (CompoundTag tag : tags) {
            copy.tags.add(tag.copy());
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
