// Stand-in: the chest tile entity that the item-form renderer draws a chest item through (0 a chest, 1 a trapped
// chest), under its name.
package app.game.model;

import app.game.tileentity.TileEntityChest;

public class HeadModel extends TileEntityChest {
    public final int chestType;

    public HeadModel(int chestType) {
        this.chestType = chestType;
    }
}
