// Stand-in: the items that the item-form renderer draws by their tile entities, under its names (the banner, the skull).
package app.game.content;

import __i.__s.__i.Items;
import client.game.item.Item;

public final class SkullType {
    public static final Item CUSTOM = Items.BANNER;
    public static final Item PLAYER = Items.SKULL;
}
