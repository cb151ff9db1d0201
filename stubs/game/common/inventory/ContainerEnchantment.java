// Stand-in for the game's enchanting window: the player's inventory and the table's world and position.
package game.common.inventory;

import game.core.entity.player.InventoryPlayer;
import game.core.inventory.Container;
import game.core.util.BlockPos;
import game.core.world.World;

public class ContainerEnchantment extends Container {
    public final InventoryPlayer playerInventory;
    public final World world;
    public final BlockPos position;

    public ContainerEnchantment(InventoryPlayer playerInventory, World world, BlockPos position) {
        this.playerInventory = playerInventory;
        this.world = world;
        this.position = position;
    }
}
