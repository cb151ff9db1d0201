// Stand-in for the game's saved data of a filled map: its centre and scale (0: 1 block a pixel, up to 4),
// saved by the world's data storage under its name (map_NUMBER).
package client.game.world.storage;

import __i.__s.__e.SavedData;
import game.core.nbt.CompoundTag;

public class MapItemSavedData extends SavedData {
    public int xCenter;
    public int zCenter;
    public byte scale;

    public MapItemSavedData(String name) {
        super(name);
    }

    @Override
    public void load(CompoundTag tag) {
        xCenter = tag.getInteger("xCenter");
        zCenter = tag.getInteger("zCenter");
        scale = tag.getByte("scale");
    }

    @Override
    public void save(CompoundTag tag) {
        tag.setInteger("xCenter", xCenter);
        tag.setInteger("zCenter", zCenter);
        tag.setByte("scale", scale);
    }
}
