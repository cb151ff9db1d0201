// Stand-in for the game's entity filters.
package game.core.util;

import com.google.common.base.Predicate;
import game.core.entity.Entity;
import game.core.entity.item.EntityItem;
import game.core.inventory.Inventory;

public class EntityFilters {
    /** Entities that hold an inventory. */
    public static final Predicate<Entity> HAS_INVENTORY = entity -> entity instanceof Inventory;
    public static final Predicate<Entity> INVENTORIES = HAS_INVENTORY;
    /** Dropped items still in the world. */
    public static final Predicate<Entity> ITEMS = entity -> entity instanceof EntityItem && !((EntityItem) entity).isDead;
}
