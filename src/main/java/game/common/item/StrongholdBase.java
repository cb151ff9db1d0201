/*
 * Block item with damage-free subtypes: the metadata value is returned unchanged, and each stack's
 * translation key appends the name of the wool color whose id equals the stack's metadata.
 */
package game.common.item;

import game.core.block.Block;
import client.game.item.ItemStack;
import game.core.item.WoolColor;

public class StrongholdBase extends BlockItem {
    public StrongholdBase(Block tileEntityType) {
        super(tileEntityType);
        setMaxDamage(0);
        setHasSubtypes(true);
    }

    @Override
    public int getMetadata(int flags) {
        return flags;
    }

    @Override
    public String getStackTranslationKey(ItemStack value) {
        return super.getTranslationKey() + "." + WoolColor.byId(value.getMetadata()).getName();
    }
}
