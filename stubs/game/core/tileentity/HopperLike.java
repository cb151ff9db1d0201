// Stand-in for the game's hopper contract: an inventory in a world at a point, which pulls items
// from above (the hopper block's tile entity and the hopper minecart); the first commit's
// ITileEntityTracked under the hopper's name.
package game.core.tileentity;

import app.game.tileentity.ITileEntityTracked;
import game.core.world.World;

public interface HopperLike extends ITileEntityTracked {
    /** Its world and point; each has a second name (the hopper minecart's), and an implementer gives one of them. */
    @Override
    default World getWorld() {
        return (World) getLevel();
    }

    default game.core.world.Level getLevel() {
        return getWorld();
    }

    @Override
    default double getXPos() {
        return getX();
    }

    default double getX() {
        return getXPos();
    }

    @Override
    default double getYPos() {
        return getYCenter();
    }

    default double getYCenter() {
        return getYPos();
    }

    @Override
    default double getZPos() {
        return getZ();
    }

    default double getZ() {
        return getZPos();
    }
}
