// Stand-in for the game's saved data under the name most files use: the first commit's DimensionBase
// (a named part of a world's data, dirty while active) that SavedDataStorage keeps in the world's
// data folder and writes again while it is dirty; load and save are its update and reset, under the
// names (load/save, readFromNBT/writeToNBT) that the data classes override.
package __i.__s.__e;

import app.game.world.DimensionBase;
import game.core.nbt.CompoundTag;

public abstract class SavedData extends DimensionBase {
    public final String dataName;

    public SavedData(String name) {
        super(name);
        this.dataName = name;
    }

    public void load(CompoundTag tag) {
        readFromNBT(tag);
    }

    public void save(CompoundTag tag) {
        writeToNBT(tag);
    }

    /**
     * Empty here, so a subclass that skips these loads and saves nothing; in the game both are
     * abstract and every saved-data class must supply them.
     */
    public void readFromNBT(CompoundTag tag) {
    }

    public void writeToNBT(CompoundTag tag) {
    }

    @Override
    public void update(CompoundTag tag) {
        load(tag);
    }

    @Override
    public void reset(CompoundTag tag) {
        save(tag);
    }

    public void setDirty(boolean dirty) {
        setActive(dirty);
    }

    public boolean isDirty() {
        return isActive();
    }
}
