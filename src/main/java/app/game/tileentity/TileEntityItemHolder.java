/*
 * Keeps an item and an integer data value for a block. In saves the item is stored by registry
 * name. Older saves may hold a numeric id, which readFromNbt also accepts. The network description
 * reuses the saved NBT but swaps the name for the numeric id.
 */
package app.game.tileentity;

import client.game.item.Item;
import game.core.nbt.CompoundTag;
import game.core.util.ResourceLocation;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;

public class TileEntityItemHolder extends TileEntity {

    private Item item;
    private int data;

    /**
     * Leaves item null and data 0 until setItemAndData or readFromNbt fills them.
     */
    public TileEntityItemHolder()
    {
    }

    public TileEntityItemHolder(final Item item, final int data)
    {
        this.item = item;
        this.data = data;
    }

    @Override
    public void writeToNbt(CompoundTag nbt)
    {
        super.writeToNbt(nbt);
        final ResourceLocation stack =
                (ResourceLocation) Item.REGISTRY.getNameForObject(item);
        // An item with no registry name, including null, is saved as an empty string.
        nbt.setString("Item", (stack == null) ? "" : stack.toString());
        nbt.setInteger("Data", data);
    }

    @Override
    public void readFromNbt(CompoundTag nbt)
    {
        super.readFromNbt(nbt);
        // 8 is the string tag type; older saves store the numeric item id
        if (nbt.hasKey("Item", 8))
            item = Item.getByNameOrId(nbt.getString("Item"));
        else
            item = Item.getItemById(nbt.getInteger("Item"));

        data = nbt.getInteger("Data");
    }

    @Override
    public Packet getDescriptionPacket()
    {
        final CompoundTag nbt = new CompoundTag();
        writeToNbt(nbt);
        // Removing first ensures the string Item tag is replaced by an integer tag of the same
        // key.
        nbt.removeTag("Item");
        nbt.setInteger("Item", Item.getIdFromItem(item));

        // The packet carries the block position, the type value 5 and the NBT built above.
        return new S35PacketUpdateTileEntity(pos, 5, nbt);
    }

    public void setItemAndData(Item item, int data)
    {
        this.item = item;
        this.data = data;
    }

    public Item getItem()
    {
        return item;
    }

    public int getData()
    {
        return data;
    }
}
