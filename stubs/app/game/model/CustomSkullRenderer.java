// Stand-in: the banner tile entity that the item-form renderer draws a banner item through, under its name.
package app.game.model;

import app.game.tileentity.BannerTileEntity;
import app.game.entity.SkullEntity;
import client.game.item.ItemStack;

public class CustomSkullRenderer extends BannerTileEntity {
    /** setItemValues' other name: the item's base colour and patterns. */
    public void loadFrom(SkullEntity stack) {
        setItemValues((ItemStack) stack);
    }
}
