// Stand-in: the ender chest tile entity that the item-form renderer draws an ender chest item through, under its name.
package app.game.model;

import __i.__s.__v.EnderChestTile;

public class DefaultHeadModel extends EnderChestTile {
}
