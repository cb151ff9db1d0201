// Stand-in for the game's filled map item: each stack's damage is its map number; the world's saved data
// storage keeps the map's data as map_NUMBER (none until a map is drawn there).
package client.game.item;

import app.game.item.ToolSpawnPacketSource;
import client.game.creativetab.ItemGroup;
import client.game.world.storage.MapItemSavedData;
import game.core.world.Level;

/**
 * A missing map gives null here; the game makes and stores a new one.
 */
public class FilledMapItem extends ToolSpawnPacketSource {
    public FilledMapItem() {
        setHasSubtypes(true);
        setCreativeTab(ItemGroup.misc);
    }

    public MapItemSavedData getSavedData(ItemStack stack, Level world) {
        return (MapItemSavedData) world.getDataStorage().get(MapItemSavedData.class, "map_" + stack.getMetadata());
    }

    /** Keeps the map data in the world under the stack's map number, to be saved. */
    public void setSavedData(ItemStack stack, Level world, MapItemSavedData data) {
        data.setDirty(true);
        world.getDataStorage().set("map_" + stack.getMetadata(), data);
    }
}
