// Stand-in for the game's inventory that a key can lock, with its own name.
package app.game.world;

import game.core.inventory.Inventory;

public interface LockableContainer extends Inventory {
    boolean hasLinkedTile();

    LockCode getLinkedTile();

    void setLinkedTile(LockCode code);

    boolean hasCustomName();
}
