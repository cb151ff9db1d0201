// Stand-in for the game's saved data: a named part of a world's data that SavedDataStorage keeps in the
// world's data folder and writes again while it is dirty.
package __i.__s.__e;

import game.core.nbt.CompoundTag;

public abstract class SavedData {
    public final String dataName;
    private boolean dirty;

    public SavedData(String name) {
        this.dataName = name;
    }

    public abstract void load(CompoundTag tag);

    public abstract void save(CompoundTag tag);

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDirty() {
        return dirty;
    }
}
