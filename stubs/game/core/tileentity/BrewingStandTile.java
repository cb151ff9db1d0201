// Stand-in for the game's brewing stand tile entity: three bottle slots (0-2) and the ingredient
// (3). While a bottle and an ingredient are in, the brew time (field 0) counts down from 400 a tick;
// at its end one ingredient is used up. (No potions in the stand-in: the bottles stay as they are.)
package game.core.tileentity;

import client.game.item.ItemStack;
import game.core.util.Tickable;

public class BrewingStandTile extends ContainerTile implements Tickable {
    private int brewTime;

    public BrewingStandTile() {
        super("container.brewing", 4, "minecraft:brewing_stand");
    }

    private boolean canBrew() {
        // Any ingredient with any bottle counts here, whereas the game's stand needs an ingredient
        // that changes a bottle's potion.
        return getStackInSlot(3) != null && (getStackInSlot(0) != null || getStackInSlot(1) != null || getStackInSlot(2) != null);
    }

    public void update() {
        if (brewTime > 0) {
            if (!canBrew()) {
                brewTime = 0;
            } else if (--brewTime == 0) {
                decrStackSize(3, 1);
            }
        } else if (canBrew()) {
            brewTime = 400;
        }
    }

    @Override
    public int getField(int id) {
        return id == 0 ? brewTime : 0;
    }
}
