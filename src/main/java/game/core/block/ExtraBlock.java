/*
 * Makes a block whose normal and default map colour lookups both return Items.EXTRA_ITEM.
 */
package game.core.block;

import client.game.item.Item;
import game.core.registry.Items;

public class ExtraBlock extends ExtendedBlock {
    @Override
    protected Item getMapColor() {
        return Items.EXTRA_ITEM;
    }

    @Override
    protected Item getMapColorDefault() {
        return Items.EXTRA_ITEM;
    }
}
