// Stand-in for the game's hopper contract: an inventory in a world at a point, which pulls items
// from above (the hopper block's tile entity and the hopper minecart).
package game.core.tileentity;

import game.core.inventory.Inventory;
import game.core.world.World;

public interface HopperLike extends Inventory {
    /** Its world and point; each has a second name (the hopper minecart's), and an implementer gives one of them. */
    default World getWorld() {
        return (World) getLevel();
    }

    default game.core.world.Level getLevel() {
        return getWorld();
    }

    default double getXPos() {
        return getX();
    }

    default double getX() {
        return getXPos();
    }

    default double getYPos() {
        return getYCenter();
    }

    default double getYCenter() {
        return getYPos();
    }

    default double getZPos() {
        return getZ();
    }

    default double getZ() {
        return getZPos();
    }
}
