// Stand-in: the game's inventory under the name some container files use (Inventory extends it).
package mod.game.inventory;

/**
 * Declares none of the game's inventory methods.
 */
public interface IInventory {
}
