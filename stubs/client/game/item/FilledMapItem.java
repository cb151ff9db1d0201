// Stand-in for the game's filled map item: each stack's damage is its map number; the world keeps the
// map's saved data under that number (none until a map is drawn there).
package client.game.item;

import app.game.item.ToolSpawnPacketSource;
import client.game.creativetab.ItemGroup;
import client.game.world.storage.MapItemSavedData;
import game.core.world.Level;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class FilledMapItem extends ToolSpawnPacketSource {
    private final Map<Level, Map<Integer, MapItemSavedData>> maps = new WeakHashMap<>();

    public FilledMapItem() {
        setHasSubtypes(true);
        setCreativeTab(ItemGroup.misc);
    }

    public MapItemSavedData getSavedData(ItemStack stack, Level world) {
        Map<Integer, MapItemSavedData> data = maps.get(world);
        return data == null ? null : data.get(stack.getMetadata());
    }

    /** Keeps the map data in the world under the stack's map number. */
    public void setSavedData(ItemStack stack, Level world, MapItemSavedData data) {
        maps.computeIfAbsent(world, w -> new HashMap<>()).put(stack.getMetadata(), data);
    }
}
