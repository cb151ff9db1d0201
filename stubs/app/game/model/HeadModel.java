// Stand-in: the chest tile entity that the item-form renderer draws a chest item through (made with 0 for a chest, 1 for a
// trapped chest), under its name.
package app.game.model;

import app.game.tileentity.TileEntityChest;

public class HeadModel extends TileEntityChest {
    public HeadModel(int chestType) {
    }
}
