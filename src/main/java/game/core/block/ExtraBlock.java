package game.core.block;

import game.core.map.MapColor;
import game.core.registry.Items;

public class ExtraBlock extends ExtendedBlock {
    /**
     * Both colour methods return EXTRA_ITEM, so the default never differs.
     */
    @Override
    protected MapColor getMapColor() {
        return Items.EXTRA_ITEM;
    }

    @Override
    protected MapColor getMapColorDefault() {
        return Items.EXTRA_ITEM;
    }
}
