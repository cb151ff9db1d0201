// Stand-in: the item stack (client.game.item.ItemStack) under the item-form renderer's names.
package app.game.entity;

import client.game.item.Item;
import game.core.nbt.CompoundTag;

public interface SkullEntity {
    Item getItem();

    boolean hasTagCompound();

    CompoundTag getTagCompound();

    int getMetadata();

    default Item getItemType() {
        return getItem();
    }

    default boolean hasData() {
        return hasTagCompound();
    }

    default CompoundTag getData() {
        return getTagCompound();
    }

    default int getVariant() {
        return getMetadata();
    }
}
