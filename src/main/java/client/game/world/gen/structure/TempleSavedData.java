/*
 * Keeps temple records in one compound tag, with each chunk's record stored under a key like
 * "[3,-7]". readFromNBT replaces the whole tag with the stored "Features" compound, and writeToNBT
 * writes that same object back, so entries added with addFeature persist only once it runs.
 */
package client.game.world.gen.structure;

import __i.__s.__e.SavedData;
import game.core.nbt.CompoundTag;

public class TempleSavedData extends SavedData {
    private CompoundTag features = new CompoundTag();

    public TempleSavedData(String name) {
        super(name);
    }

    public void readFromNBT(CompoundTag nbt) {
        this.features = nbt.getCompound("Features");
    }

    public void writeToNBT(CompoundTag nbt) {
        nbt.setTag("Features", this.features);
    }

    public void addFeature(CompoundTag nbt, int chunkX, int chunkZ) {
        this.features.setTag(getKey(chunkX, chunkZ), nbt);
    }

    // Key of a feature under "Features", e.g. "[3,-7]"
    public static String getKey(int x, int z) {
        return "[" + x + "," + z + "]";
    }

    public CompoundTag getFeatures() {
        return this.features;
    }
}
